/*
 * Adds a fragment to a container in one FragmentManager transaction, with a given or default
 * transition. It then records the add on the back stack under the same tag and commits it.
 */
package com.selbevik.customization.chargie.dialog;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class DialogHelper {
  /**
   * Uses the default transition TRANSIT_FRAGMENT_OPEN by passing mask 8.
   */
  public static final void showDialog(Fragment fragment, FragmentManager fm, int container, String tag) {
    showDialog$default(fragment, fm, container, tag, 0, 8, null);
  }

  public static final void showDialog(Fragment fragment, FragmentManager fm,
      int container, String tag, int transition) {
    // A null manager, or a null result anywhere along the builder chain, ends the call quietly
    // with nothing committed.
    if (fm != null) {
      FragmentTransaction transaction = fm.beginTransaction();
      if (transaction != null) {
        FragmentTransaction withTransition = transaction.setTransition(transition);
        if (withTransition != null) {
          FragmentTransaction withFragment = withTransition.add(container, fragment, tag);
          if (withFragment != null) {
            // The same tag names both the fragment and the back stack entry, so popping that entry
            // undoes the add.
            FragmentTransaction withBackStack = withFragment.addToBackStack(tag);
            if (withBackStack != null) {
              withBackStack.commit();
            }
          }
        }
      }
    }

  }

  // Applies the default transition when bit 8 of the mask is set.
  public static void showDialog$default(Fragment fragment, FragmentManager fm, int container, String tag, int transition, int mask,
      Object marker) {
    if ((mask & 8) != 0) {
      transition = FragmentTransaction.TRANSIT_FRAGMENT_OPEN;
    }

    showDialog(fragment, fm, container, tag, transition);
  }
}
