package com.selbevik.customization.chargie.ui.mainactivity.effects2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base class of the effect presentation models.
 */
public abstract class PresentModel {

  /**
   * Private, so subclasses must use the marker constructor, which ignores its argument.
   */
  private PresentModel() {}

  public PresentModel(DefaultConstructorMarker marker) {
    this();
  }
}
