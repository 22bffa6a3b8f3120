/*
 * Drives the settings list and the position editor through their views and checks what each action
 * stores and whether ChargeEffectService gets restarted. openSettings must run first so that
 * settings holds the fragment, and row() then binds a row before the test reads its views.
 * Restarts are read as a stop followed by a start from the queued service intents. The editor is
 * reached by clicking the first row and is built from the intent that click starts.
 */
package com.selbevik.customization.chargie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.service.ChargeEffectService;
import com.selbevik.customization.chargie.ui.coordinatesactivity.CoordinatesActivity;
import com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.SettingsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsScreenTest extends AppTestSupport {
    /**
     * Set by openSettings; row() reads the list from it, so it is null until openSettings has run.
     */
    private SettingsFragment settings;

    /**
     * Item 1 of the navigation selects the settings screen; the fragment is then found in the
     * container it was placed in.
     */
    private void openSettings() {
        startMain();
        clickNavItem(1);
        settings = (SettingsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private View row(int position) {
        RecyclerView rows = settings.getListView();
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the
        // list is scrolled and idled first to bind the row.
        rows.scrollToPosition(position);
        idle();
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Checks the stop intent first and then the start intent, so a restart counts only as stop
     * followed by start of this service.
     */
    private static void assertServiceRestarted() {
        assertEquals(ChargeEffectService.class.getName(), nextStoppedService().getComponent().getClassName());
        assertEquals(ChargeEffectService.class.getName(), nextStartedService().getComponent().getClassName());
    }

    @Test
    public void slidersShowStoreAndRestartAnActivatedServiceWhenTheDragEnds() {
        openSettings();
        View transparency = row(1);
        View size = row(2);
        // The size row reuses the transparency row's view ids, so the same lookup reads both
        // labels: 100% and 54% at first.
        assertEquals("100%", ((TextView) transparency.findViewById(R.id.transparency_value)).getText().toString());
        assertEquals("54%", ((TextView) size.findViewById(R.id.transparency_value)).getText().toString());

        SeekBar bar = transparency.findViewById(R.id.transparency_bar);
        // Moving the bar stores the level and updates the label at once, but stopping nothing yet.
        bar.setProgress(40);
        assertEquals(40, data().getTransparencyLevel());
        assertEquals("40%", ((TextView) transparency.findViewById(R.id.transparency_value)).getText().toString());
        assertNull(nextStoppedService());
        // Ending the drag with the service not activated must neither stop nor start it.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertNull(nextStoppedService());
        assertNull(nextStartedService());

        // Once activated, ending a drag restarts the service, and changing size leaves the stored
        // transparency of 40 alone.
        data().setServiceActivated(true);
        SeekBar sizeBar = size.findViewById(R.id.transparency_bar);
        sizeBar.setProgress(70);
        shadowOf(sizeBar).getOnSeekBarChangeListener().onStopTrackingTouch(sizeBar);
        assertEquals(70, data().getEffectSize());
        assertEquals(40, data().getTransparencyLevel());
        assertServiceRestarted();
    }

    @Test
    public void checkboxesFlipTheirStoredFlagsAndRestartAnActivatedService() {
        // Activated before the screen opens, so every checkbox change below must restart the
        // service.
        data().setServiceActivated(true);
        openSettings();
        View loop = row(3);
        assertTrue(((CheckBox) loop.findViewById(R.id.loop_checkbox)).isChecked());
        // Clicking the row, not the box, flips the infinite-loop flag from true to false.
        loop.performClick();
        assertFalse(data().isInfiniteLoop());
        assertFalse(((CheckBox) loop.findViewById(R.id.loop_checkbox)).isChecked());
        assertServiceRestarted();

        View navBar = row(4);
        navBar.performClick();
        assertTrue(data().isTransparentNavbar());
        assertTrue(((CheckBox) navBar.findViewById(R.id.loop_checkbox)).isChecked());
        // Turning on the transparent bar also stores the system dimension navigation_bar_height as
        // the bar size.
        int height = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android"));
        assertEquals(height, data().getNavbarSize());
        assertServiceRestarted();

        View notifications = row(5);
        ViewSwitcher switcher = notifications.findViewById(R.id.checkbox_switcher);
        notifications.performClick();
        assertTrue(data().isNotificationsSupported());
        // While the change is pending the switcher shows child 1 and the box stays unchecked;
        // after a second it shows child 0 with the box checked, and only then is the restart seen.
        assertEquals(1, switcher.getDisplayedChild());
        assertFalse(((CheckBox) notifications.findViewById(R.id.loop_checkbox)).isChecked());
        idleFor(1000);
        assertEquals(0, switcher.getDisplayedChild());
        assertTrue(((CheckBox) notifications.findViewById(R.id.loop_checkbox)).isChecked());
        assertServiceRestarted();
        // A second click turns notifications off again, with its own restart.
        notifications.performClick();
        idleFor(1000);
        assertFalse(data().isNotificationsSupported());
        assertFalse(((CheckBox) notifications.findViewById(R.id.loop_checkbox)).isChecked());
        assertServiceRestarted();

        // Rebinding all rows checks that the boxes show the stored flags, not stale view state.
        settings.getListView().getAdapter().notifyDataSetChanged();
        idle();
        assertFalse(((CheckBox) row(3).findViewById(R.id.loop_checkbox)).isChecked());
        assertTrue(((CheckBox) row(4).findViewById(R.id.loop_checkbox)).isChecked());
        assertFalse(((CheckBox) row(5).findViewById(R.id.loop_checkbox)).isChecked());
    }

    /**
     * Sends one move event at the given point and lets 20 ms pass so the editor can react before
     * the next step.
     */
    private static void drag(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        idleFor(20);
    }

    private CoordinatesActivity openPositionEditor() {
        openSettings();
        row(0).performClick();
        Intent editor = nextStartedActivity();
        assertEquals(CoordinatesActivity.class.getName(), editor.getComponent().getClassName());
        CoordinatesActivity coordinates = Robolectric.buildActivity(CoordinatesActivity.class, editor).setup().get();
        idle();
        ImageView image = coordinates.findViewById(R.id.img);
        long now = SystemClock.uptimeMillis();
        // A down event at the image's own position starts the gesture, so later move events from
        // drag() are treated as dragging it.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, image.getX(), image.getY(), 0));
        return coordinates;
    }

    /**
     * A border view counts as shown only when VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private static boolean shown(CoordinatesActivity coordinates, int border) {
        return coordinates.findViewById(border).getVisibility() == View.VISIBLE;
    }

    @Test
    public void thePositionEditorSavesAnEdgePositionWithItsAngle() {
        data().setServiceActivated(true);
        startMain();
        // Bounds are read after the main screen has started and are used below as the clamp
        // limits.
        float right = data().getRightCoordinate();
        float bottom = data().getBottomCoordinate();
        CoordinatesActivity coordinates = openPositionEditor();
        ImageView image = coordinates.findViewById(R.id.img);
        ImageView save = coordinates.findViewById(R.id.save_coordinates_button);
        RelativeLayout.LayoutParams place = (RelativeLayout.LayoutParams) image.getLayoutParams();
        // The image starts at the stored x and at the bottom bound, so the bottom border is shown
        // and saving is allowed.
        assertEquals((int) data().getCurrentX(), place.leftMargin);
        assertEquals((int) bottom, place.topMargin);
        assertNull(coordinates.getSupportActionBar());
        View content = coordinates.findViewById(R.id.content);
        int[] at = new int[2];
        content.getLocationOnScreen(at);
        // With no action bar the content starts at screen top 0, and the image at the bottom bound
        // must still fit inside it.
        assertEquals(0, at[1]);
        assertTrue(bottom + image.getHeight() <= content.getHeight());
        assertTrue(shown(coordinates, R.id.bottom_border));
        assertTrue(save.isEnabled());
        Drawable enabledLook = save.getDrawable().getCurrent();

        // Away from every edge, saving is disabled, the button shows a different drawable and the
        // border is hidden.
        drag(image, 100, 100);
        assertFalse(save.isEnabled());
        assertNotSame(enabledLook, save.getDrawable().getCurrent());
        assertFalse(shown(coordinates, R.id.bottom_border));

        // Dragging 500 past the right bound clamps x to it; after 600 ms the image has turned to
        // -90 at the right edge.
        drag(image, right + 500, 120);
        idleFor(600);
        assertEquals(right, image.getX(), 0);
        assertEquals(120, image.getY(), 0);
        assertTrue(shown(coordinates, R.id.right_border));
        assertEquals(-90, image.getRotation(), 0);
        assertTrue(save.isEnabled());

        // Saving stores the clamped point and the angle as 270 (the -90 shown on screen), restarts
        // the service and closes the editor.
        save.performClick();
        assertEquals(right, data().getCurrentX(), 0);
        assertEquals(120, data().getCurrentY(), 0);
        assertEquals(270, data().getControlRotation());
        assertServiceRestarted();
        assertTrue(coordinates.isFinishing());
    }

    @Test
    public void dragsClampToTheBoundsAndTurnOnceTheShortWayPerEdge() {
        CoordinatesActivity coordinates = openPositionEditor();
        ImageView image = coordinates.findViewById(R.id.img);

        // A first drag from the start straight to the corner clamps there but leaves the rotation
        // at 0.
        drag(image, -50, -50);
        idleFor(600);
        assertEquals(0, image.getRotation(), 0);
        // Reaching the corner again from the middle clamps to 0, 0, shows both left and top
        // borders and turns to 90.
        drag(image, 100, 100);
        drag(image, -50, -50);
        idleFor(600);
        assertEquals(0, image.getX(), 0);
        assertEquals(0, image.getY(), 0);
        assertTrue(shown(coordinates, R.id.left_border));
        assertTrue(shown(coordinates, R.id.top_border));
        assertEquals(90, image.getRotation(), 0);

        // Moving along the top edge to (0, 8) keeps the top border and does not turn again.
        drag(image, 0, 8);
        idleFor(600);
        assertTrue(shown(coordinates, R.id.top_border));
        assertEquals(90, image.getRotation(), 0);

        // From the middle to (100, 0) only the top edge is touched, so the left border hides and
        // the rotation becomes 180.
        drag(image, 100, 100);
        drag(image, 100, 0);
        idleFor(600);
        assertFalse(shown(coordinates, R.id.left_border));
        assertEquals(180, image.getRotation(), 0);
    }
}
