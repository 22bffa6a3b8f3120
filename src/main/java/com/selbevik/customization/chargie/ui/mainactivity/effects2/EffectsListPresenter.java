/*
 * Drives the effects screen: reads banners and effect groups from repositories, maps them for the
 * view, toggles the service flag and handles chosen effects. An unlocked effect runs the
 * ActionPresenter picked for the flavor. A locked effect is remembered in selectedEffect while its
 * demo shows, then unlocked after a rewarded ad, or at once when no ad is loaded. onStop disposes
 * the timers from the lottery and from the unlock refresh.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects2;

import com.selbevik.customization.chargie.banner.AppBannerSource;
import com.selbevik.customization.chargie.banner.BannerSource;
import com.selbevik.customization.chargie.data.converter.Converter;
import com.selbevik.customization.chargie.data.effect.EffectGroup;
import com.selbevik.customization.chargie.data.effect.EffectRepository;
import com.selbevik.customization.chargie.data.effect.EffectRepositoryImpl;
import com.selbevik.customization.chargie.model.MainScreenModel;
import com.selbevik.customization.chargie.context.ContextProvider;
import com.selbevik.customization.chargie.disposal.Disposer;
import com.selbevik.customization.chargie.ui.base.BasePresenter;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectPresentModel.EffectState;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectsContract.EffectsPresenter;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectsContract.EffectsView;
import com.selbevik.customization.chargie.ui.mainactivity.banner.BannerMapper;
import com.selbevik.customization.chargie.ui.mainactivity.banner.EffectsGroupMapper;
import com.selbevik.customization.chargie.ui.mainactivity.banner.MainScreenPresentModel;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Controls the logic of the effects screen.
 */
public final class EffectsListPresenter extends BasePresenter<EffectsView>
implements EffectsPresenter {
  private final EffectsView view;
  private final BannerSource repository;
  private final Converter<MainScreenModel, MainScreenPresentModel> mapper;
  private final EffectRepository effectsRepository;
  private final EffectsGroupMapper effectGroupMapper;
  /**
   * Created in the constructor from the flavor flag and the inherited dataManager: restart-only
   * for pro, lottery otherwise.
   */
  private final ActionPresenter actionPresenter;

  /**
   * Set only when a locked effect is chosen; unlockEffect unlocks this effect.
   */
  private EffectPresentModel selectedEffect;

  /**
   * Whether a rewarded ad has finished loading, as reported by the fragment's ad manager.
   */
  private boolean enabled;
  private Disposable timer;

  public EffectsListPresenter(EffectsView view, ContextProvider contextDelegate,
      boolean isProVersion) {
    // Mask 120 is 8 + 16 + 32 + 64, so all four dependencies get their default instances.
    this(view, contextDelegate, isProVersion, null, null, null, null, 120, null);
  }

  /**
   * Creates a fragment presenter.
   *
   * @param view                   views to be controlled by presenter
   */
  public EffectsListPresenter(EffectsView view, ContextProvider contextDelegate,
      boolean isProVersion, BannerSource repository,
      Converter<MainScreenModel, MainScreenPresentModel> mapper,
      EffectRepository effectsRepository,
      EffectsGroupMapper effectGroupMapper) {
    this.view = view;
    this.repository = (repository);
    this.mapper = mapper;
    this.effectsRepository = effectsRepository;
    this.effectGroupMapper = effectGroupMapper;
    actionPresenter = PresenterFactory.create(isProVersion, dataManager, view);
  }

  /**
   * Fills in the default dependencies for the arguments whose bit is set in {@code mask}.
   */
  public EffectsListPresenter(EffectsView view, ContextProvider contextDelegate,
      boolean isProVersion, BannerSource repository, Converter mapper,
      EffectRepository effectsRepository, EffectsGroupMapper effectGroupMapper, int mask,
      DefaultConstructorMarker marker) {
    // Each mask bit selects a default: 8 for the banner source, 16 for the banner mapper built on
    // the context provider, 32 for the effect repository and 64 for the group mapper. A clear bit
    // keeps the argument that was passed in.
    this(view, contextDelegate, isProVersion,
        (mask & 8) != 0 ? (BannerSource) new AppBannerSource() : repository,
        (mask & 0x10) != 0 ? (Converter) new BannerMapper(contextDelegate) : mapper,
        (mask & 0x20) != 0 ? (EffectRepository) new EffectRepositoryImpl(null, null, 3, null)
            : effectsRepository,
        (mask & 0x40) != 0 ? new EffectsGroupMapper(null, 1, null) : effectGroupMapper);
  }

  @Override
  public void onStart() {
    // Maps the repository's main screen model to a present model, and the view shows its banners.
    view.showSelectedEffect(mapper.convert(repository.getMainScreenModel()));
  }

  @Override
  public void onEffectChosen(EffectPresentModel effect) {
    // The demo is keyed by the element id, the same id unlockEffect later uses to unlock this
    // effect.
    if (effect.getState() == EffectState.LOCKED) {
      view.showLockedEffectDemo(effect.getElement().getId());
      selectedEffect = effect;
    } else {
      actionPresenter.start();
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  @Override
  public void onStop() {
    // Only the lottery presenter owns a timer. Inside this branch, both its timer and the unlock
    // refresh timer are disposed.
    if (actionPresenter instanceof LotteryPresenter) {
      ((LotteryPresenter) actionPresenter).dispose();
      Disposer.dispose(timer);
    }
  }

  @Override public void onProClicked() {
    view.openMarketPage();
  }

  @Override
  public void toggleSwitch() {
    // Acts on the current flag, then stores its inverse. For example, with the service on, it is
    // stopped and the flag becomes false.
    if (dataManager.isServiceActivated()) view.stopChargeService();
    else view.startChargeService();
    dataManager.setServiceActivated(!dataManager.isServiceActivated());
  }

  @Override
  public void updateSwitchState() {
    view.setSwitchSelected(dataManager.isServiceActivated());
  }

  @Override
  public void loadGroups() {
    // The chosen id and the unlocked ids are read once and used to map every group; an empty group
    // list shows an empty pager.
    int chosenEffectId = effectsRepository.getChosenEffectId();
    List<EffectGroup> groups = effectsRepository.getGroups();
    List<EffectGroupPresentModel> models = new ArrayList<>();
    List<Integer> unlockedIds = effectsRepository.getUnlockedEffectIds();
    for (EffectGroup group : groups) {
      models.add(effectGroupMapper.toModel(group, chosenEffectId, unlockedIds));
    }
    view.showEffectGroups(models);
  }

  @Override
  public void onStartClicked() {
    // With an ad loaded, the reward callback performs the unlock. Without one, the effect unlocks
    // directly and a new ad load starts for the next time.
    if (enabled) {
      view.showRewardedAd();
    } else {
      unlockEffect();
      view.loadRewardedAd();
    }
  }

  @Override
  public void unlockEffect() {
    // If no effect is remembered, nothing is unlocked, but the toast and the refresh still happen.
    EffectPresentModel selected = selectedEffect;
    if (selected != null) {
      effectsRepository.unlockEffect(selected.getElement().getId());
    }
    view.showUnlockedToast();
    // The pager adapter refreshes 500 ms after the toast, on the main thread. Each call replaces
    // the stored timer.
    timer = Completable.timer(500L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(EffectsListPresenter.getView(this)::refreshEffectAdapter);
  }

  /**
   * Static access to the view, used to build the method reference for the timer callback.
   */
  public static final EffectsView getView(EffectsListPresenter presenter) {
    return presenter.view;
  }
}
