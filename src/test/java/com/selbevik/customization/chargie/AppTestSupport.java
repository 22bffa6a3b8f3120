package com.selbevik.customization.chargie;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.data.AppDataManager;
import com.selbevik.customization.chargie.data.AppDataSource;
import com.selbevik.customization.chargie.ui.mainactivity.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowView;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * What the app's tests share: a fresh data manager for each test's new Application, Rx timers on a
 * clock the test moves, and looking through the shown views.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    protected final TestScheduler clock = new TestScheduler();
    protected MainActivity activity;

    @Before
    public void freshApp() throws Exception {
        // The data manager is kept for the life of the process; each test's Application is new.
        Field instance = AppDataManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
        ShadowView.setUseRealViewAnimations(false);
    }

    /**
     * Starts the launcher activity as Android does, the Application of the manifest first.
     */
    protected MainActivity startMain() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected void clickNavItem(int index) {
        BottomNavigationView navigation = activity.findViewById(R.id.navigation_bar);
        ((ViewGroup) navigation.getChildAt(0)).getChildAt(index).performClick();
        idleFor(500);
    }

    protected static AppDataSource data() {
        return AppDataManager.getInstance();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sets what the battery's sticky broadcast says is plugged in.
     */
    protected static void plug(int plugged) {
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("plugged", plugged));
    }

    protected static int px(int dp) {
        return (int) (dp * app().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Runs what is due on the main thread after the given time.
     */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the Rx clock, then runs what it posted to the main thread.
     */
    protected void passRx(long millis) {
        clock.advanceTimeBy(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
        idle();
    }

    /**
     * Waits for Glide, which decodes on its own threads, to put an image in the view.
     */
    protected static Drawable awaitImage(ImageView view) throws InterruptedException {
        for (int tries = 0; view.getDrawable() == null && tries < 200; tries++) {
            Thread.sleep(20);
            idleFor(50);
        }
        return view.getDrawable();
    }

    protected static Intent nextStartedActivity() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static Intent nextStartedService() {
        return shadowOf(app()).getNextStartedService();
    }

    protected static Intent nextStoppedService() {
        return shadowOf(app()).getNextStoppedService();
    }

    /**
     * The shown TextView with this text, or null.
     */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int n = 0; n < group.getChildCount(); n++) {
                TextView found = findText(group.getChildAt(n), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
