/*
 * Single callback for a close event; InterstitialManager implements it to show an ad.
 */
package com.selbevik.customization.chargie.ads;

public interface AdCloseListener {

    void onClosed();
}
