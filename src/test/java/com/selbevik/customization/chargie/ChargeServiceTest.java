/*
 * Starts ChargeEffectService under Robolectric, feeds it power broadcasts and the battery's sticky
 * broadcast, and checks the overlay views the shadow window manager holds. Each test writes its
 * settings through data() before startService, because the service reads them when it starts or
 * when the charger connects. The controller kept in the service field lets a test destroy the
 * service and start a fresh one that reads changed settings.
 */
package com.selbevik.customization.chargie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.selbevik.customization.chargie.service.ChargeEffectService;
import com.selbevik.customization.chargie.ui.mainactivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

public class ChargeServiceTest extends AppTestSupport {
    /**
     * Set by startService, so a test can call destroy on the running service and check the
     * teardown.
     */
    private ServiceController<ChargeEffectService> service;

    @Before
    public void realViewAnimations() {
        // Glide fades its images in, and Robolectric's own view animations want a View as the
        // parent, where the overlay has its window.
        ShadowView.setUseRealViewAnimations(true);
    }

    private ChargeEffectService startService() {
        // Creates the service and delivers one start command with flags 0 and start id 1. The idle
        // that follows runs what the start posted to the main thread, such as an overlay shown
        // because the sticky broadcast already says plugged.
        service = Robolectric.buildService(ChargeEffectService.class).create().startCommand(0, 1);
        idle();
        return service.get();
    }

    private static WindowManager windowManager() {
        return (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
    }

    private static List<View> overlays() {
        // Every view the service added to the window manager and has not removed, so an empty list
        // means no overlay is shown.
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager())).getViews();
    }

    private static void power(String action) {
        // Idling after the broadcast lets the receiver run on the main thread before the test
        // asserts.
        app().sendBroadcast(new Intent(action));
        idle();
    }

    private static boolean powerReceiverRegistered() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(app()).getRegisteredReceivers()) {
            // Counts only a PowerReceiver whose filter holds both the connected and the
            // disconnected action, so false after destroy means it was unregistered.
            if (wrapper.getBroadcastReceiver() instanceof ChargeEffectService.PowerReceiver
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_POWER_CONNECTED)
                    && wrapper.getIntentFilter().hasAction(Intent.ACTION_POWER_DISCONNECTED)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void startGoesToTheForegroundWithItsNotificationAndListensToThePower() {
        ChargeEffectService charge = startService();
        Notification notification = shadowOf(charge).getLastForegroundNotification();
        assertEquals("Charging effect is on", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The effect shows while the phone charges",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(app().getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        assertNotNull(notification.getLargeIcon());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(powerReceiverRegistered());
    }

    @Test
    public void connectingTheChargerShowsTheOverlayOnlyWhenActivated() throws Exception {
        data().setRightBottomCoordinates(300, 400);
        data().setCurrentPosition(150, 200);
        data().setControlRotation(90);
        data().setTransparencyLevel(80);
        data().setEffectSize(74);
        startService();
        power(Intent.ACTION_POWER_CONNECTED);
        // The service is not activated yet, so connecting the charger adds no overlay.
        assertTrue(overlays().isEmpty());

        data().setServiceActivated(true);
        power(Intent.ACTION_POWER_CONNECTED);
        // Connecting twice still leaves one overlay, so a repeated connect adds no second view.
        power(Intent.ACTION_POWER_CONNECTED);
        assertEquals(1, overlays().size());
        ImageView overlay = (ImageView) overlays().get(0);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
        // The window sits 10 dp less than the stored position on each axis: at density 2, px(10)
        // is 20, so x is 130 and y is 180.
        assertEquals(150 - px(10), params.x);
        assertEquals(200 - px(10), params.y);
        // Effect size 74 dp becomes the window size in pixels, 148 at density 2, rounded as px
        // rounds.
        assertEquals(px(74), params.width);
        assertEquals(px(74), params.height);
        assertEquals(90, overlay.getRotation(), 0);
        assertEquals(0.8f, overlay.getAlpha(), 0.001f);
        // Glide decodes on its own threads, so the test waits for the drawable before checking
        // that it is a GIF.
        assertTrue(awaitImage(overlay) instanceof GifDrawable);
        power(Intent.ACTION_POWER_DISCONNECTED);
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void withoutTheInfiniteLoopTheOverlayGoesAfterTheEffectsDuration() throws Exception {
        data().setServiceActivated(true);
        data().setInfiniteLoop(false);
        data().setChosenEffectId(10);
        // Plugged value 1 in the sticky broadcast makes the service show the overlay at start,
        // with no connect broadcast.
        plug(1);
        startService();
        assertEquals(1, overlays().size());
        // With the loop off, effect 10's overlay is still there after 2050 ms and gone by 2150 ms,
        // so it is removed in between.
        idleFor(2050);
        assertEquals(1, overlays().size());
        idleFor(100);
        assertTrue(overlays().isEmpty());

        data().setInfiniteLoop(true);
        // The service is destroyed and started again so the new instance reads infinite loop on;
        // its overlay then outlasts 10 seconds.
        service.destroy();
        startService();
        idleFor(10000);
        assertEquals(1, overlays().size());
        // Glide's load ends before the next test, while this overlay still has its window.
        awaitImage((ImageView) overlays().get(0));
    }

    @Test
    public void unpluggingRotatingAndStoppingHideOrRedrawTheOverlay() {
        data().setServiceActivated(true);
        data().setRightBottomCoordinates(300, 400);
        data().setCurrentPosition(150, 400);
        plug(2);
        startService();
        assertEquals(1, overlays().size());
        power(Intent.ACTION_POWER_DISCONNECTED);
        assertTrue(overlays().isEmpty());
        power(Intent.ACTION_POWER_CONNECTED);
        assertEquals(1, overlays().size());

        shadowOf(windowManager().getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        // The configuration change is handed to the running service directly. After the display
        // turns to ROTATION_90, the single overlay is redrawn with rotation -90.
        service.get().onConfigurationChanged(new Configuration(app().getResources().getConfiguration()));
        idle();
        assertEquals(1, overlays().size());
        assertEquals(-90, overlays().get(0).getRotation(), 0);

        service.destroy();
        // Destroying the service removes the overlay and unregisters the power receiver.
        assertTrue(overlays().isEmpty());
        assertFalse(powerReceiverRegistered());
    }
}
