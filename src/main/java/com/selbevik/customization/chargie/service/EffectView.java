/*
 * Callbacks the presenter uses to display or remove a charging animation.
 */
package com.selbevik.customization.chargie.service;

public interface EffectView {
  void hideEffect();

  void showAnimation(ChargeAnimation animation);
}
