/*
 * Drives MainActivity under Robolectric through its bottom navigation and the pager of effect
 * groups, with one grid per group. It also covers the demo of a locked effect and its unlock
 * paths, the lottery that follows choosing an effect, the links to the pro store page and the
 * switch that turns the charging service on and off. Helpers read a grid by binding each adapter
 * position into a fresh holder and identify cells by the resource ids of their icons. Rx timers
 * run on the clock from AppTestSupport, so waits such as the lottery's second are passed with
 * passRx.
 */
package com.selbevik.customization.chargie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.data.effect.ChargeEffect;
import com.selbevik.customization.chargie.service.ChargeEffectService;
import com.selbevik.customization.chargie.topics.ItemCatalog;
import com.selbevik.customization.chargie.ui.fragments.effectdemo.EffectDemoFragment;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectsFragment;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.LotteryPresenter;
import com.selbevik.customization.chargie.ui.mainactivity.settingsfragment.SettingsFragment;
import com.selbevik.customization.chargie.ui.view.bottomnav.BottomNavPresenter;
import com.selbevik.customization.chargie.ui.view.pager.EffectsViewPager;
import com.selbevik.customization.chargie.ui.view.pager.PagerIndicatorWidget;

import org.junit.Test;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainScreenTest extends AppTestSupport {
    /**
     * The store page that every pro entry must open: the demo's unlock-all button, the second
     * banner and the seventh settings row.
     */
    static final String PRO_PAGE = "market://details?id=com.selbevik.customization.charge.chargie.pro";

    private Fragment shown() {
        // The fragment now in the activity's container, which the bottom navigation swaps.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * The effects grid of one page of the group pager.
     */
    private RecyclerView grid(int page) {
        EffectsViewPager pager = activity.findViewById(R.id.effects_viewpager);
        // Jumps to the page without a smooth scroll and idles so the page's fragment has its view
        // before it is looked up.
        pager.setCurrentItem(page, false);
        idle();
        // The adapter is asked for the page's fragment so the grid can be read from that
        // fragment's view.
        Fragment fragment = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        return fragment.getView().findViewById(R.id.rvEffects);
    }

    /**
     * Each cell of a grid as the adapter binds it: its icon, then its status icon or 0.
     */
    static List<int[]> cells(RecyclerView grid) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        List<int[]> cells = new ArrayList<>();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // Binding every position into a new holder also covers cells the RecyclerView has not
            // laid out, which its children alone would miss.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(grid, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
            ImageView status = holder.itemView.findViewById(R.id.ivStatus);
            cells.add(new int[]{resourceOf(holder.itemView.findViewById(R.id.effect_ic)),
                    status.getVisibility() == View.VISIBLE ? resourceOf(status) : 0});
        }
        return cells;
    }

    static int resourceOf(ImageView view) {
        // The shadow drawable records the resource id it was created from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static int iconOf(int effectId) {
        // Searches the three catalog lists for the id; an id that none of them holds fails the
        // test with an AssertionError.
        List<ChargeEffect> all = new ArrayList<>(ItemCatalog.instance.getShapeItems());
        all.addAll(ItemCatalog.instance.getElectricItems());
        all.addAll(ItemCatalog.instance.getFireItems());
        for (ChargeEffect effect : all) {
            if (effect.getId() == effectId) {
                return effect.getIconId();
            }
        }
        throw new AssertionError(effectId);
    }

    private EffectDemoFragment openDemoOfFirstEnergyEffect() {
        // The first Energy effect is locked, so clicking it adds the demo under this tag instead
        // of choosing it; the tests below expect its animation id to be 30.
        grid(1).getChildAt(0).performClick();
        idle();
        return (EffectDemoFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("LockedEffectDemoFragment");
    }

    @Test
    public void firstStartShowsNavigationAndEffectsAndStoresTheScreenBounds() {
        startMain();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation_bar);
        assertEquals(2, navigation.getMenu().size());
        assertEquals("Home", navigation.getMenu().getItem(0).getTitle().toString());
        assertEquals("Settings", navigation.getMenu().getItem(1).getTitle().toString());
        // A refresh through a new presenter must leave the menu at two items.
        new BottomNavPresenter(activity, navigation).refresh();
        assertEquals(2, navigation.getMenu().size());
        assertTrue(shown() instanceof EffectsFragment);

        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        // On first start the bounds are the display size less a 54 dp margin, and the position is
        // half the right bound at the bottom bound. A 480 by 800 display at density 1 gives bounds
        // of 426 and 746 and a position of 213, 746.
        int margin = px(54);
        assertEquals(size.x - margin, data().getRightCoordinate(), 0);
        assertEquals(size.y - margin, data().getBottomCoordinate(), 0);
        assertEquals((size.x - margin) / 2, data().getCurrentX(), 0);
        assertEquals(size.y - margin, data().getCurrentY(), 0);

        data().setRightBottomCoordinates(100, 200);
        data().setCurrentPosition(5, 7);
        // Starting again with stored bounds keeps those values instead of measuring the screen
        // again.
        startMain();
        assertEquals(100, data().getRightCoordinate(), 0);
        assertEquals(200, data().getBottomCoordinate(), 0);
        assertEquals(5, data().getCurrentX(), 0);
        assertEquals(7, data().getCurrentY(), 0);
    }

    @Test
    public void navigationSwitchesBetweenSettingsAndEffectsAndMarksTheShownItem() {
        startMain();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation_bar);
        // Two rounds check that switching back and forth works more than once, with the shown item
        // checked each time.
        for (int round = 0; round < 2; round++) {
            clickNavItem(1);
            assertTrue(shown() instanceof SettingsFragment);
            assertTrue(navigation.getMenu().getItem(1).isChecked());
            clickNavItem(0);
            assertTrue(shown() instanceof EffectsFragment);
            assertTrue(navigation.getMenu().getItem(0).isChecked());
        }
        RecyclerView grid = grid(0);
        // The second cell of the Digital grid is effect 7, the second unlocked id in the order the
        // pager test checks.
        grid.getChildAt(1).performClick();
        idle();
        assertEquals(7, data().getChosenEffectId());
        // Index 1 of a cell is its status icon, here the check mark of the chosen effect.
        assertEquals(R.drawable.ic_check_circle_white_24dp, cells(grid).get(1)[1]);
    }

    @Test
    public void pagerShowsTheThreeGroupsWithTheChosenCheckedAndLockedLast() {
        data().setChosenEffectId(16);
        startMain();
        TabLayout tabs = activity.findViewById(R.id.paginator);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Digital", tabs.getTabAt(0).getText().toString());
        assertEquals("Energy", tabs.getTabAt(1).getText().toString());
        assertEquals("Fire and sparks", tabs.getTabAt(2).getText().toString());

        List<int[]> cells = cells(grid(0));
        // Unlocked effects come first by id and locked ones after; the first seven ids are the
        // unlocked ones.
        List<Integer> order = Arrays.asList(6, 7, 10, 16, 17, 18, 19, 1, 2, 3, 4, 5, 8, 9, 11, 12, 13, 14, 15);
        assertEquals(order.size(), cells.size());
        for (int n = 0; n < order.size(); n++) {
            int id = order.get(n);
            assertEquals(iconOf(id), cells.get(n)[0]);
            // Effect 16 shows the check mark, every effect from position 7 on shows the key, and
            // the other unlocked effects show no status icon.
            int status = id == 16 ? R.drawable.ic_check_circle_white_24dp : n >= 7 ? R.drawable.ic_key : 0;
            assertEquals("effect " + id, status, cells.get(n)[1]);
        }
        // The first cells of the Energy and Fire pages are effects 30 and 21.
        assertEquals(iconOf(30), cells(grid(1)).get(0)[0]);
        assertEquals(iconOf(21), cells(grid(2)).get(0)[0]);
    }

    @Test
    public void theIndicatorMarksOnlyTheChosenTabWhenAllPagesFit() {
        startMain();
        // The indicator is taken from the controls layout and tied to a bare six-page pager, apart
        // from the activity's own pager.
        PagerIndicatorWidget tabs = activity.getLayoutInflater()
                .inflate(R.layout.fragment_effect_controls, null).findViewById(R.id.paginator);
        ViewPager pages = new ViewPager(activity);
        pages.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 6; }
            @Override public boolean isViewFromObject(View view, Object page) { return view == page; }
        });
        tabs.setupWithViewPager(pages);
        tabs.getTabAt(2).select();
        Drawable selected = tabs.getTabAt(2).getIcon();
        tabs.getTabAt(5).select();
        // The selected drawable moves with the selection: tab 5 now has the one tab 2 had, and tab
        // 2 has a different one.
        assertSame(selected, tabs.getTabAt(5).getIcon());
        assertNotSame(selected, tabs.getTabAt(2).getIcon());
    }

    @Test
    public void choosingAnUnlockedEffectStoresItAndRunsTheLottery() {
        data().setServiceActivated(true);
        startMain();
        RecyclerView grid = grid(0);
        grid.getChildAt(1).performClick();
        idle();

        assertEquals(7, data().getChosenEffectId());
        assertEquals(R.drawable.ic_check_circle_white_24dp, cells(grid).get(1)[1]);
        // The lottery result is random here, so both outcomes are handled. With the unlucky
        // message, nothing is stopped until the Rx clock passes one second; with the lucky
        // message, the restart has already happened.
        if (showsOneOf(R.array.unlucky)) {
            assertNull(nextStoppedService());
            passRx(1000);
        } else {
            assertTrue(showsOneOf(R.array.lucky));
        }
        // Either way the service ends up stopped and then started again.
        assertEquals(ChargeEffectService.class.getName(), nextStoppedService().getComponent().getClassName());
        assertEquals(ChargeEffectService.class.getName(), nextStartedService().getComponent().getClassName());
    }

    private boolean showsOneOf(int messages) {
        boolean shown = false;
        for (String message : activity.getResources().getStringArray(messages)) {
            // True if any string of the array is on a shown TextView in the window, since findText
            // skips views that are not shown.
            shown |= findText(activity.getWindow().getDecorView(), message) != null;
        }
        return shown;
    }

    @Test
    public void theLotteryRestartsAnActivatedServiceAtOnceOnAMissAndOneSecondLaterOnAHit() {
        startMain();
        EffectsFragment effects = (EffectsFragment) shown();
        // The lambda decides the outcome: false gives a lucky message, and because the service is
        // not activated, nothing is stopped.
        new LotteryPresenter(data(), effects, percent -> false).start();
        idle();
        assertTrue(showsOneOf(R.array.lucky));
        assertNull(nextStoppedService());

        data().setServiceActivated(true);
        // With activation on, true gives an unlucky message, and the restart waits for one second
        // of the Rx clock.
        new LotteryPresenter(data(), effects, percent -> true).start();
        idle();
        assertTrue(showsOneOf(R.array.unlucky));
        assertNull(nextStoppedService());
        passRx(1000);
        assertEquals(ChargeEffectService.class.getName(), nextStoppedService().getComponent().getClassName());
        assertEquals(ChargeEffectService.class.getName(), nextStartedService().getComponent().getClassName());
    }

    @Test
    public void choosingALockedEffectOpensItsDemoAndCloseGoesBack() throws Exception {
        startMain();
        EffectDemoFragment demo = openDemoOfFirstEnergyEffect();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The demo receives animation id 30 as its argument and sits on the back stack, so closing
        // it pops the entry.
        assertEquals(30, demo.getArguments().getInt("ARG_ANIM_ID"));
        assertEquals(1, fragments.getBackStackEntryCount());
        ImageView animation = demo.getView().findViewById(R.id.ivEffect);
        assertTrue(awaitImage(animation) instanceof GifDrawable);

        demo.getView().findViewById(R.id.ivClose).performClick();
        idle();
        assertNull(fragments.findFragmentByTag("LockedEffectDemoFragment"));
        assertEquals(0, fragments.getBackStackEntryCount());
    }

    @Test
    public void unlockingWithoutNetworkShowsTheSnackbarAndUnlocksNothing() {
        startMain();
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // With no active network, the unlock click shows the snackbar text, unlocks nothing and
        // leaves the demo open.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        EffectDemoFragment demo = openDemoOfFirstEnergyEffect();
        demo.getView().findViewById(R.id.vUnlock).performClick();
        idle();
        assertNotNull(findText(activity.getWindow().getDecorView(), "No internet connection"));
        assertTrue(data().getUnlockedEffects().isEmpty());
        assertTrue(demo.isAdded());
    }

    private void assertUnlockedAndDismissed(EffectDemoFragment demo) {
        // Unlocking stores 30 as the only id and shows an Unlocked toast; the idle lets the demo's
        // removal run.
        assertEquals("30", data().getUnlockedEffects());
        assertEquals("Unlocked", ShadowToast.getTextOfLatestToast());
        idle();
        assertFalse(demo.isAdded());
        // Passing half a second on the Rx clock before reading the grid lets the refreshed first
        // Energy cell show no key.
        passRx(500);
        assertEquals(0, cells(grid(1)).get(0)[1]);
    }

    @Test
    public void unlockingWithNoAdLoadedUnlocksAtOnce() {
        startMain();
        EffectDemoFragment demo = openDemoOfFirstEnergyEffect();
        // No ad was delivered, so the click unlocks at once.
        demo.getView().findViewById(R.id.vUnlock).performClick();
        assertUnlockedAndDismissed(demo);
    }

    @Test
    public void theRewardOfAWatchedAdUnlocks() {
        startMain();
        EffectDemoFragment demo = openDemoOfFirstEnergyEffect();
        RewardedVideoAd rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
        // With an ad delivered, the click does not unlock; the unlock waits for the reward.
        rewardedAd.deliverAd();
        demo.getView().findViewById(R.id.vUnlock).performClick();
        assertTrue(data().getUnlockedEffects().isEmpty());
        rewardedAd.deliverReward();
        assertUnlockedAndDismissed(demo);
    }

    @Test
    public void unlockAllBannersAndGoProOpenTheProStorePage() {
        startMain();
        openDemoOfFirstEnergyEffect().getView().findViewById(R.id.vUnlockAll).performClick();
        assertEquals(PRO_PAGE, nextStartedActivity().getDataString());
        activity.onBackPressed();
        idle();

        RecyclerView banners = activity.findViewById(R.id.rvBanners);
        assertEquals(2, banners.getAdapter().getItemCount());
        banners.getChildAt(1).performClick();
        assertEquals(PRO_PAGE, nextStartedActivity().getDataString());

        clickNavItem(1);
        RecyclerView rows = ((SettingsFragment) shown()).getListView();
        // Row 6 is scrolled into view first so the RecyclerView has a holder to click.
        rows.scrollToPosition(6);
        idle();
        rows.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(PRO_PAGE, nextStartedActivity().getDataString());
    }

    @Test
    public void theSwitchAsksForTheOverlayPermissionThenTogglesTheService() {
        startMain();
        ImageView serviceSwitch = activity.findViewById(R.id.switch_charge);
        serviceSwitch.performClick();
        // Without the overlay permission, the first click only asks for it through
        // startActivityForResult, so the service is neither activated nor started.
        Intent ask = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.getAction());
        assertFalse(data().isServiceActivated());
        assertNull(nextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        // Delivering the result after the permission is granted activates the service, selects the
        // switch and starts the service.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, null);
        assertTrue(data().isServiceActivated());
        assertTrue(serviceSwitch.isSelected());
        assertEquals(ChargeEffectService.class.getName(), nextStartedService().getComponent().getClassName());

        // A second click turns activation off and stops the service.
        serviceSwitch.performClick();
        assertFalse(data().isServiceActivated());
        assertFalse(serviceSwitch.isSelected());
        assertEquals(ChargeEffectService.class.getName(), nextStoppedService().getComponent().getClassName());
    }
}
