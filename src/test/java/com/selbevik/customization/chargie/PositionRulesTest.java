/*
 * Checks how the saved effect point becomes a screen position and rotation, plus two device
 * readings: which orientation a display rotation stands for, and which plug values count as
 * charging. The position tests write bounds, effect size and flags into the shared data()
 * settings, then map a point through PositionMapper for one ScreenRotation. Each expected
 * coordinate is built from those inputs, so the numbers show the centring, edge-keeping, axis swap
 * and navigation-bar rules directly.
 */
package com.selbevik.customization.chargie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Surface;
import android.view.WindowManager;

import com.selbevik.customization.chargie.effect.PositionMapper;
import com.selbevik.customization.chargie.service.AnimationPosition;
import com.selbevik.customization.chargie.service.Coordinates;
import com.selbevik.customization.chargie.snackbar.ChargerStatus;
import com.selbevik.customization.chargie.snackbar.ScreenMetrics;
import com.selbevik.customization.chargie.ui.view.ScreenRotation;

import org.junit.Test;

public class PositionRulesTest extends AppTestSupport {

    /**
     * Compares the mapped coordinates and the rotation of one AnimationPosition, so a test fails
     * if either is off.
     */
    private static void assertPosition(float x, float y, int rotation, AnimationPosition position) {
        assertEquals(new Coordinates(x, y), position.getCoordinates());
        assertEquals(rotation, position.getRotation());
    }

    /**
     * Stores the point in the shared settings before mapping, so each call replaces the previous
     * point; the mapper takes bounds, effect size and control rotation from that same data.
     */
    private static AnimationPosition at(float x, float y, ScreenRotation rotation) {
        data().setCurrentPosition(x, y);
        return new PositionMapper(data()).convert(rotation);
    }

    @Test
    public void theEffectIsCentredOnThePointAndKeptInsideAtTheEdges() {
        data().setRightBottomCoordinates(300, 400);
        data().setControlRotation(90);
        data().setEffectSize(74);
        // A point in the middle, (150, 200), is shifted back by px(10) on both axes, and the
        // stored control rotation 90 is kept in portrait.
        assertPosition(150 - px(10), 200 - px(10), 90, at(150, 200, ScreenRotation.PORTRAIT_NORMAL));
        // The bottom-right bound (300, 400) is pulled in by px(20) rather than px(10), so the
        // whole effect stays on screen; upside-down portrait keeps the 90 rotation.
        assertPosition(300 - px(20), 400 - px(20), 90, at(300, 400, ScreenRotation.PORTRAIT_UPSIDE_DOWN));
        // At the origin, subtracting the centring offset would go negative, so the result stays at
        // 0, 0.
        assertPosition(0, 0, 90, at(0, 0, ScreenRotation.PORTRAIT_NORMAL));
    }

    @Test
    public void landscapeSwapsTheAxesAndTurnsTheEffect() {
        data().setRightBottomCoordinates(300, 400);
        data().setControlRotation(90);
        data().setEffectSize(74);
        // In right landscape the axes swap: x becomes 400 - 400 = 0 (kept at the edge) and y
        // becomes 150 - px(10), and the control rotation 90 turns to 180.
        assertPosition(0, 150 - px(10), 180, at(150, 400, ScreenRotation.LANDSCAPE_RIGHT));
        // In left landscape the same point gives x = 400 - px(20) (the far edge, kept inside) and
        // y = 150 - px(10), with rotation 90 turned to 0.
        assertPosition(400 - px(20), 150 - px(10), 0, at(150, 400, ScreenRotation.LANDSCAPE_LEFT));
        // Here right landscape counts x from the bottom bound: 400 - 200 - px(10), while y = 300
        // is the far edge and so loses px(20).
        assertPosition(400 - 200 - px(10), 300 - px(20), 180, at(300, 200, ScreenRotation.LANDSCAPE_RIGHT));
    }

    @Test
    public void aTransparentNavigationBarLowersOnlyTheBottomEdge() {
        data().setRightBottomCoordinates(300, 400);
        data().setEffectSize(74);
        data().setTransparentNavbar(true);
        data().setNavbarSize(30);
        // With no control rotation set, the expected rotation is 0, and a point away from the
        // bottom is unchanged by the navigation bar.
        assertPosition(150 - px(10), 200 - px(10), 0, at(150, 200, ScreenRotation.PORTRAIT_NORMAL));
        // A transparent bar of 30 moves the bottom bound from 400 to 430, so y = 400 is no longer
        // the edge and becomes 430 - px(20); x is unaffected.
        assertPosition(150 - px(10), 430 - px(20), 0, at(150, 400, ScreenRotation.PORTRAIT_NORMAL));
    }

    @Test
    public void theDisplayRotationNamesTheOrientation() {
        WindowManager windows = app().getSystemService(WindowManager.class);
        int[] rotations = {Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270};
        // ROTATION_90 is expected as LANDSCAPE_LEFT and ROTATION_270 as LANDSCAPE_RIGHT; the two
        // arrays are paired by index.
        ScreenRotation[] expected = {ScreenRotation.PORTRAIT_NORMAL, ScreenRotation.LANDSCAPE_LEFT,
                ScreenRotation.PORTRAIT_UPSIDE_DOWN, ScreenRotation.LANDSCAPE_RIGHT};
        for (int n = 0; n < rotations.length; n++) {
            shadowOf(windows.getDefaultDisplay()).setRotation(rotations[n]);
            assertEquals(expected[n], ScreenMetrics.currentOrientation(app()));
        }
    }

    @Test
    public void acUsbAndWirelessCountAsPluggedIn() {
        assertFalse(ChargerStatus.isPluggedIn(app()));
        // 1, 2 and 4 are the Android battery plug values for AC, USB and wireless, each set alone.
        for (int plugged : new int[]{1, 2, 4}) {
            plug(plugged);
            assertTrue(ChargerStatus.isPluggedIn(app()));
        }
        // Plug value 0 means no charger, so the state goes back to not plugged in.
        plug(0);
        assertFalse(ChargerStatus.isPluggedIn(app()));
    }
}
