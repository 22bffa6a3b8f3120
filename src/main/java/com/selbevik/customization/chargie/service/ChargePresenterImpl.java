/*
 * Decides when the charging effect appears. It checks the activation setting and the plug state,
 * builds a ChargeAnimation for the orientation through the effect factory, and hands it to the
 * EffectView. The settings and the effects repository also answer the notification flag and the
 * chosen animation lookups.
 */
package com.selbevik.customization.chargie.service;

import com.selbevik.customization.chargie.data.AppDataSource;
import com.selbevik.customization.chargie.data.DataManagerProvider;
import com.selbevik.customization.chargie.effect.DefaultOrientedEffectFactory;
import com.selbevik.customization.chargie.effect.OrientedEffectFactory;
import com.selbevik.customization.chargie.data.effect.EffectRepository;
import com.selbevik.customization.chargie.data.effect.EffectRepositoryImpl;
import com.selbevik.customization.chargie.ui.view.ScreenRotation;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ChargePresenterImpl implements ChargePresenter {
  private final EffectView view;
  private final AppDataSource settings;
  private final OrientedEffectFactory effectFactory;
  private final EffectRepository effectsRepository;

  @Override
  public void hideEffect() {
    this.view.hideEffect();
  }

  @Override
  public void showEffect(ScreenRotation orientation) {
    // Assumes the charger is plugged in; the service calls it when a power-connected broadcast
    // arrives.
    this.showEffect(true, orientation);
  }

  @Override
  public void showEffect(boolean pluggedIn, ScreenRotation orientation) {
    // Nothing is shown unless the service is activated in settings and the charger is plugged in.
    if (this.settings.isServiceActivated() && pluggedIn) {
      ChargeAnimation animation = this.effectFactory.create(orientation);
      this.view.showAnimation(animation);
    }

  }

  @Override
  public void restartEffect() {
    // This overload does not rebuild anything; it only hides the effect.
    this.hideEffect();
  }

  @Override
  public void restartEffect(boolean pluggedIn, ScreenRotation orientation) {
    // When unplugged, nothing is hidden or shown. When plugged in, the old effect is hidden first
    // so the new animation replaces it.
    if (pluggedIn) {
      this.view.hideEffect();
      ChargeAnimation animation = this.effectFactory.create(orientation);
      this.view.showAnimation(animation);
    }

  }

  @Override
  public boolean isNotificationsSupported() {
    return this.settings.isNotificationsSupported();
  }

  @Override
  public Integer getAnimationResId() {
    // Reads the chosen effect id, then the effect record for that id; the service treats a null
    // result as no custom icon.
    return this.effectsRepository.getEffectById(this.effectsRepository.getChosenEffectId()).getAnimationId();
  }

  // Substitutes default collaborators for the arguments whose bit is set in the mask.
  public ChargePresenterImpl(EffectView view, AppDataSource dm, OrientedEffectFactory effectFactory,
      EffectRepository effectsRepository, int defaultsMask, DefaultConstructorMarker marker) {
    // Mask bit 2 replaces dm, bit 4 replaces effectFactory and bit 8 replaces effectsRepository. The
    // view is always used as given.
    this(view,
        (defaultsMask & 2) != 0 ? DataManagerProvider.instance.getDataManager() : dm,
        (defaultsMask & 4) != 0
            ? new DefaultOrientedEffectFactory() : effectFactory,
        (defaultsMask & 8) != 0
            ? (EffectRepository) new EffectRepositoryImpl(null, null, 3, null) : effectsRepository);
  }

  public ChargePresenterImpl(EffectView view, AppDataSource dm, OrientedEffectFactory effectFactory, EffectRepository effectsRepository) {
    super();
    this.view = view;
    this.settings = dm;
    this.effectFactory = effectFactory;
    this.effectsRepository = effectsRepository;
  }

  public ChargePresenterImpl(EffectView view) {
    // Mask 14 is 2 + 4 + 8, so all three collaborators are replaced with defaults and the null
    // arguments are never stored.
    this(view, null, null, null, 14, null);
  }
}
