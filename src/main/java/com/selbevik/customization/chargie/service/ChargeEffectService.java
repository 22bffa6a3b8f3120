/*
 * Runs the charging effect as an Android service. On creation it builds a presenter and an
 * overlay, listens for power connect and disconnect broadcasts, and asks the presenter to show or
 * clear the effect. The presenter decides whether to animate and calls back through the EffectView
 * methods, which forward to the overlay. A foreground notification carries the chosen effect's
 * animation resource as its effect icon.
 */
package com.selbevik.customization.chargie.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.IBinder;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.snackbar.ChargerStatus;
import com.selbevik.customization.chargie.snackbar.EffectOverlay;
import com.selbevik.customization.chargie.snackbar.NotificationsKt;
import com.selbevik.customization.chargie.snackbar.ScreenMetrics;

public class ChargeEffectService extends Service implements EffectView {

  public class PowerReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
      // The overlay check skips broadcasts that arrive before onCreate has run. On connect, the
      // effect is shown for the current orientation.
      if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_CONNECTED) && overlay != null) {
        presenter.showEffect(ScreenMetrics.currentOrientation(context));
      }
      if (intent.getAction().equalsIgnoreCase(Intent.ACTION_POWER_DISCONNECTED) && overlay != null) {
        // Disconnecting only hides the effect, because the presenter's no-argument restartEffect
        // just calls hideEffect.
        presenter.restartEffect();
      }
    }
  }

  private ChargePresenter presenter;
  /**
   * Fixed id passed to startForeground, so repeated calls update the same notification.
   */
  private int notificationId = 10;
  private EffectOverlay overlay;

  private BroadcastReceiver powerReceiver = new PowerReceiver();

  private void startForegroundNotification(int smallIcon, int effectIcon, int title, int message) {
    Notification notification = NotificationsKt.buildNotification(this, title, message, smallIcon, effectIcon);
    startForeground(notificationId, notification);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void showNotification() {
    // Null when the chosen effect has no animation id; the flame drawable is then used as the
    // effect icon.
    Integer effectResId = presenter.getAnimationResId();

    startForegroundNotification(
        R.drawable.ic_action_ic_comic_boom,
        effectResId != null ? effectResId : R.drawable.ic_anime_flame,
        R.string.notification_title,
        R.string.notification_message
    );
  }

  private void registerPowerReceiver() {
    IntentFilter powerFilter = new IntentFilter();
    powerFilter.addAction(Intent.ACTION_POWER_CONNECTED);
    powerFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
    // Must stay paired with the unregisterReceiver call in onDestroy, or the receiver outlives the
    // service.
    registerReceiver(powerReceiver, powerFilter);

  }

  @Override
  public void hideEffect() {
    // Both view callbacks rely on onCreate having already assigned the overlay.
    overlay.hideOverlay(this);
  }

  @Override
  public void showAnimation(ChargeAnimation animation) {
    overlay.showFromState(this, animation);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // On a rotation or other configuration change, the effect is hidden and rebuilt for the new
    // orientation, but only while the charger is plugged in.
    presenter.restartEffect(ChargerStatus.isPluggedIn(this), ScreenMetrics.currentOrientation(this));
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // The presenter and overlay are created before the receiver is registered, so a broadcast
    // never finds them unset.
    presenter = new ChargePresenterImpl(this);
    overlay = new EffectOverlay();
    registerPowerReceiver();
    // From Android 8.0 the service goes to the foreground at creation, whether or not
    // isNotificationsSupported is true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      showNotification();
    }

    // Covers a start while a charger is already connected, since no connect broadcast arrives for
    // that case.
    presenter.showEffect(ChargerStatus.isPluggedIn(this), ScreenMetrics.currentOrientation(this));
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.hideEffect();
    unregisterReceiver(powerReceiver);
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    // Below Android 8.0 the foreground notification is shown here instead of in onCreate
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
      if (presenter.isNotificationsSupported()) {
        showNotification();
      }
    }

    return super.onStartCommand(intent, flags, startId);
  }

}
