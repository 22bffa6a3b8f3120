package com.selbevik.customization.chargie.dialog;

import android.support.v4.app.g;
import android.support.v4.app.l;
import android.support.v4.app.r;

public final class DialogHelper {
  /**
   * Uses the default transition 4097 by passing mask 8.
   */
  public static final void showDialog(g fragment, l fm, int container, String tag) {
    showDialog$default(fragment, fm, container, tag, 0, 8, null);
  }

  public static final void showDialog(g $this$showDialog, l fm,
      int container, String tag, int transition) {
    // If any step in the transaction chain returns null, nothing is added or committed.
    if (fm != null) {
      r transaction = fm.a();
      if (transaction != null) {
        r withTransition = transaction.a(transition);
        if (withTransition != null) {
          r withFragment = withTransition.a(container, $this$showDialog, tag);
          if (withFragment != null) {
            r withBackStack = withFragment.a(tag);
            if (withBackStack != null) {
              withBackStack.c();
            }
          }
        }
      }
    }

  }

  // Applies the default transition when bit 8 of the mask is set.
  public static void showDialog$default(g fragment, l fm, int container, String tag, int transition, int mask,
      Object marker) {
    // Other mask bits and the marker argument are ignored.
    if ((mask & 8) != 0) {
      transition = 4097;
    }

    showDialog(fragment, fm, container, tag, transition);
  }
}
