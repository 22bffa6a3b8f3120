package com.selbevik.customization.chargie.ui.mainactivity.effects2;

/**
 * A {@link PresentModel} without data.
 */
public final class EmptyPresentModel extends PresentModel {
  /**
   * PresentModel's marker constructor ignores the null.
   */
  public EmptyPresentModel() {
    super(null);
  }
}
