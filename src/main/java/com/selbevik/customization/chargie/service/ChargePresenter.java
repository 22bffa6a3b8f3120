/*
 * Contract between the charge service and its effect logic: show, hide or rebuild the effect, and
 * read settings.
 */
package com.selbevik.customization.chargie.service;

import com.selbevik.customization.chargie.ui.view.ScreenRotation;

public interface ChargePresenter {
  void hideEffect();

  void showEffect(ScreenRotation orientation);

  void showEffect(boolean pluggedIn, ScreenRotation orientation);

  void restartEffect();

  void restartEffect(boolean pluggedIn, ScreenRotation orientation);

  boolean isNotificationsSupported();

  Integer getAnimationResId();
}
