/*
 * Main screen for effects: a service switch, a tabbed pager of effect groups, a horizontal banner
 * list, and rewarded and interstitial ads. onViewCreated creates an EffectsListPresenter first,
 * because initViews immediately asks it for the switch state and the groups. It then attaches the
 * ad callbacks and calls onStart to fill the banners. The view methods turn presenter calls into
 * widget updates, dialogs, snackbars and store intents, and the service calls are forwarded to the
 * host activity. Destroying the view stops the presenter so its timers are released.
 */
package com.selbevik.customization.chargie.ui.mainactivity.effects2;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.ads.AdCloseListener;
import com.selbevik.customization.chargie.ads.InterstitialManager;
import com.selbevik.customization.chargie.ads.rewarded.RewardedAdManager;
import com.selbevik.customization.chargie.pager.ToggleClickListener;
import com.selbevik.customization.chargie.snackbar.FlavorInfo;
import com.selbevik.customization.chargie.snackbar.RandomPicksKt;
import com.selbevik.customization.chargie.snackbar.SnackbarKt;
import com.selbevik.customization.chargie.snackbar.ViewExtensionsKt;
import com.selbevik.customization.chargie.context.ContextHolders;
import com.selbevik.customization.chargie.dialog.DialogHelper;
import com.selbevik.customization.chargie.ui.fragments.effectdemo.EffectDemoFragment;
import com.selbevik.customization.chargie.ui.mainactivity.MainContract;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectsContract.EffectsPresenter;
import com.selbevik.customization.chargie.ui.mainactivity.effects2.EffectsContract.EffectsView;
import com.selbevik.customization.chargie.ui.mainactivity.banner2.BannerAdapter;
import com.selbevik.customization.chargie.ui.mainactivity.banner.MainScreenPresentModel;
import com.selbevik.customization.chargie.ui.view.pager.EffectsViewPager;

import java.util.List;

/**
 * Main fragment of the app. Shows the effects and the banners, toggles the service.
 */
public class EffectsFragment extends Fragment implements EffectsView {

    /**
     * Typed only by its close callback; resetUi calls it after a lottery hit.
     */
    private AdCloseListener interstitialManager;
    private ImageView switchButton;
    private EffectsViewPager effectsPager;
    private TabLayout paginator;
    private RewardedAdManager rewardedAdManager;
    /**
     * Close action of the most recent locked-effect demo. showUnlockedToast invokes it, so
     * showLockedEffectDemo must have set it before an unlock is reported.
     */
    private Function0<Unit> dismissCallback;
    private RecyclerView bannerList;
    private BannerAdapter bannerAdapter = new BannerAdapter();

    private EffectsPresenter presenter;
    private String[] luckyMessages;
    private String[] unluckyMessages;

    public static EffectsFragment newInstance() {
        return new EffectsFragment();
    }

    /**
     * Only reached on API 23 and above, where drawing over other apps needs a runtime grant.
     * Without the grant, the system overlay settings screen opens with request code 1 and the
     * toggle waits for onActivityResult; with the grant, the switch toggles at once.
     */
    private void requestOverlayPermission() {
        if (!Settings.canDrawOverlays(getContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName()));
            startActivityForResult(intent, 1);
        } else {
            presenter.toggleSwitch();
        }
    }

    private void initViews() {
        // Syncs the switch with the stored flag and fills the pager before the listeners are
        // attached. loadGroups ends in showEffectGroups, which sets its own chosen-effect
        // listener.
        presenter.updateSwitchState();
        presenter.loadGroups();
        // The click listener is built around the switch itself, and onToggle goes through the
        // permission check instead of toggling directly.
        switchButton.setOnClickListener(new ToggleClickListener(switchButton) {
            @Override public void onToggle() {
                onSwitchClicked();
            }
        });

        paginator.setupWithViewPager(effectsPager, true);
        effectsPager.setOnEffectChosen((EffectPresentModel effect) -> {
            presenter.onEffectChosen(effect);
            return Unit.INSTANCE;
        });
        setupBanners();
    }

    private void setupBanners() {
        bannerAdapter.setOnBannerClick(() -> {
            presenter.onProClicked();
            return null;
        });
        bannerList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        bannerList.setAdapter(bannerAdapter);

        ViewExtensionsKt.setGoneIf(bannerList, "free".equals("pro"));
    }

    /**
     * Settings.canDrawOverlays does not exist below API 23, so older systems toggle straight away.
     */
    private void onSwitchClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestOverlayPermission();
        else presenter.toggleSwitch();
    }

    /**
     * Loaded once per view; showLuckMessage picks a random entry from these arrays.
     */
    private void loadMessages() {
        luckyMessages = getResources().getStringArray(R.array.lucky);
        unluckyMessages = getResources().getStringArray(R.array.unlucky);
    }

    /**
     * Looks the widgets up in the host activity's view tree, not in this fragment's own view.
     */
    private void bindViews(Activity activity) {
        switchButton = activity.findViewById(R.id.switch_charge);
        effectsPager = activity.findViewById(R.id.effects_viewpager);
        paginator = activity.findViewById(R.id.paginator);
        bannerList = activity.findViewById(R.id.rvBanners);
    }

    @Override
    public void showRewardedAd() {
        rewardedAdManager.showAd();
    }

    @Override
    public void loadRewardedAd() {
        rewardedAdManager.loadAd();
    }

    @Override
    public void refreshEffectAdapter() {
        if(effectsPager.getAdapter() != null) {
            effectsPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Also runs the stored demo close action, so the demo dialog is dismissed once the unlock is
     * confirmed.
     */
    @Override public void showUnlockedToast() {
        Toast.makeText(getContext(), getString(R.string.unlocked), Toast.LENGTH_SHORT).show();
        dismissCallback.invoke();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_effect_controls, container, false);
    }

    /**
     * Matches the request code used in requestOverlayPermission. The switch toggles only if the
     * permission was granted, but its selected state is refreshed in every case so it matches the
     * stored flag.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.canDrawOverlays(getContext())) {
                presenter.toggleSwitch();
            }
            presenter.updateSwitchState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter = new EffectsListPresenter(this, ContextHolders.create(getContext()), FlavorInfo.isProFlavor());

        bindViews(getActivity());
        initViews();
        loadMessages();

        // The reward and load callbacks feed the presenter. An earned reward unlocks the
        // remembered effect, and the load result decides in onStartClicked whether an ad is shown
        // or the effect is unlocked directly.
        interstitialManager = new InterstitialManager(getContext());
        rewardedAdManager = new RewardedAdManager(getActivity());
        rewardedAdManager.setOnRewardEarned(reward -> {
            presenter.unlockEffect();
            return null;
        });
        rewardedAdManager.setOnLoadStatus((Boolean loaded) -> {
            presenter.setEnabled(loaded);
            return null;
        });

        // Runs after every dependency is ready, since it shows the banners through
        // showSelectedEffect.
        presenter.onStart();
    }

    @Override
    public void showSelectedEffect(MainScreenPresentModel model) {
        bannerAdapter.setItems(model.getBanners());
    }

    @Override
    public void showEffectGroups(List<EffectGroupPresentModel> groups) {
        // The group pages get the child fragment manager, and the chosen-effect listener is
        // attached again after the new data is set.
        effectsPager.setEffects(groups, getChildFragmentManager());
        effectsPager.setOnEffectChosen((EffectPresentModel effect) -> {
            presenter.onEffectChosen(effect);
            return null;
        });
    }

    @Override public void setSwitchSelected(boolean activated) {
        switchButton.setSelected(activated);
    }

    /**
     * Opens the demo of the locked effect as a dialog over the activity's content area. Closing it
     * calls onStartClicked, which either shows a rewarded ad or unlocks at once, and its close
     * action is kept for showUnlockedToast.
     */
    @Override public void showLockedEffectDemo(int animationId) {
        EffectDemoFragment defaultViewFragment = EffectDemoFragment.newInstance(animationId);
        dismissCallback = defaultViewFragment.getClose();
        defaultViewFragment.setEnterTransition(new android.support.transition.Fade());
        defaultViewFragment.setOnClose(() -> {
            presenter.onStartClicked();
            return Unit.INSTANCE;
        });
        setExitTransition(new android.support.transition.Fade());
        DialogHelper.showDialog(defaultViewFragment, getActivity().getSupportFragmentManager(), android.R.id.content
                , "LockedEffectDemoFragment");
    }

    /**
     * true picks from the unlucky array and false from the lucky one; each call shows one random
     * message as a snackbar.
     */
    @Override public void showLuckMessage(boolean unlucky) {
        if (unlucky) {
            SnackbarKt.showSnackbar(getActivity(), RandomPicksKt.randomElement(unluckyMessages));
        } else {
            SnackbarKt.showSnackbar(getActivity(), RandomPicksKt.randomElement(luckyMessages));
        }
    }

    @Override public void resetUi() {
        interstitialManager.onClosed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter dispose its timers so that no delayed callback reaches views that are
        // gone.
        presenter.onStop();
    }

    /**
     * The host activity must implement MainContract.MainView, as MainActivity does; otherwise the
     * cast throws ClassCastException.
     */
    @Override
    public void startChargeService() {
        ((MainContract.MainView) getActivity()).startChargeService();
    }

    @Override
    public void stopChargeService() {
        ((MainContract.MainView) getActivity()).stopChargeService();
    }

    /**
     * Opens the store page of the pro package through the market scheme; a banner click leads
     * here.
     */
    @Override
    public void openMarketPage() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.selbevik.customization.charge.chargie.pro"));
        startActivity(intent);
    }
}
