/*
 * Screen that shows one effect's image and offers unlock, unlock-all and close controls. Its
 * presenter is made lazily on first use with the anim id from the fragment's arguments, every
 * click goes straight to it, and it answers through the EffectDemoView methods. A host passes
 * setOnClose to learn when unlock succeeds online, and views are looked up through a per-fragment
 * cache cleared when the view is destroyed.
 */
package com.selbevik.customization.chargie.ui.fragments.effectdemo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.snackbar.SnackbarKt;
import com.selbevik.customization.chargie.snackbar.StoreLauncher;
import com.selbevik.customization.chargie.snackbar.ViewExtensionsKt;
import com.selbevik.customization.chargie.network.NetworkUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

public final class EffectDemoFragment extends Fragment implements EffectDemoView {
    /**
     * getPresenter builds the presenter on its first call and returns the same one afterwards.
     */
    private final Lazy presenterDelegate;
    /**
     * Function that asks the presenter to close the screen; handed out through getClose.
     */
    private Function0<Unit> closeAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_effect_demo, container, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(R.layou…t_demo, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        this.findViewCached(R.id.vUnlock).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Connectivity decides the result: online runs the callback given to setOnClose,
                // offline shows the no-internet snackbar.
                boolean isConnected = NetworkUtil.isNetworkAvailable(EffectDemoFragment.this.getContext());
                EffectDemoFragment.presenterOf(EffectDemoFragment.this).onResult(isConnected);
            }
        });
        this.findViewCached(R.id.vUnlockAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EffectDemoFragment.presenterOf(EffectDemoFragment.this).onUnlockAll();
            }
        });
        this.findViewCached(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EffectDemoFragment.presenterOf(EffectDemoFragment.this).onBackPressed();
            }
        });
        // Runs once the click views are set up, so showModel can find ivEffect in the created
        // view.
        this.getPresenter().onStart();
    }

    public final Function0<Unit> getClose() {
        return this.closeAction;
    }

    /**
     * Forwards to the presenter, creating it if it does not exist yet, so its anim id is read from
     * the arguments at that moment.
     */
    public final void setOnClose(Function0<Unit> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        this.getPresenter().setOnClose(value);
    }

    @Override
    public void showModel(EffectDemoPresentModel model) {
        Intrinsics.checkParameterIsNotNull(model, "model");
        AppCompatImageView effectImage = (AppCompatImageView) this.findViewCached(R.id.ivEffect);
        Intrinsics.checkExpressionValueIsNotNull(effectImage, "ivEffect");
        ViewExtensionsKt.loadImageResource(effectImage, model.getEffectId());
    }

    private final EffectDemoPresenter getPresenter() {
        return (EffectDemoPresenter) this.presenterDelegate.getValue();
    }

    private final int getAnimId() {
        Bundle arguments = this.getArguments();
        // Missing arguments or a missing key give 0.
        return arguments != null ? arguments.getInt("ARG_ANIM_ID", 0) : 0;
    }
    /**
     * Maps view ids to found views; created on first lookup.
     */
    private HashMap viewCache;

    public EffectDemoFragment() {
        final class CloseAction extends Lambda implements Function0 {
            CloseAction() {
                super(0);
            }

            public final void close() {
                presenterOf(EffectDemoFragment.this).close();
            }

            @Override
            public Object invoke() {
                this.close();
                return Unit.INSTANCE;
            }
        }
        // Invoking it calls the presenter's close, which calls this fragment's close only while
        // the view is still attached.
        this.closeAction = new CloseAction();
        final class PresenterFactory extends Lambda implements Function0 {
            PresenterFactory() {
                super(0);
            }

            public final EffectDemoPresenter createPresenter() {
                // A null repository with mask 4 makes the presenter build a default
                // EffectRepositoryImpl.
                return new EffectDemoPresenter((EffectDemoView) EffectDemoFragment.this, animIdOf(EffectDemoFragment.this), null, 4, null);
            }

            @Override
            public Object invoke() {
                return this.createPresenter();
            }
        }
        this.presenterDelegate = LazyKt.lazy(new PresenterFactory());
    }

    /**
     * Static accessors used by the local classes in the constructor and the click listeners.
     */
    public static final EffectDemoPresenter presenterOf(EffectDemoFragment fragment) {
        return fragment.getPresenter();
    }

    public static final int animIdOf(EffectDemoFragment fragment) {
        return fragment.getAnimId();
    }

    /**
     * The Factory puts ARG_ANIM_ID into a new fragment's arguments, which the lazy presenter later
     * reads.
     */
    public static final EffectDemoFragment newInstance(int animId) {
        return Factory.newInstance(animId);
    }

    @Override
    public void close() {
        android.support.v4.app.FragmentActivity activity = this.getActivity();
        // A detached fragment has no activity, so closing then does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }

    }

    @Override
    public void openProStorePage() {
        StoreLauncher.INSTANCE.openProStorePage(this.getContext());
    }

    @Override
    public void showNoInternetSnackbar() {
        SnackbarKt.showNoInternetSnackbar(this);
    }

    @Override
    public void onStop() {
        // The presenter detaches its view here, so later presenter calls reach no view.
        this.getPresenter().onStop();
        super.onStop();
    }

    /**
     * Looks up a view of the fragment's layout by id and caches it.
     */
    public View findViewCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(Integer.valueOf(id));
        // A missing entry and an entry stored as null both lead to a fresh lookup.
        if(cached == null) {
            View root = this.getView();
            // Before the view is created or after it is destroyed there is no root, so null is
            // returned and nothing is cached.
            if(root == null) {
                cached = null;
            } else {
                cached = root.findViewById(id);
                this.viewCache.put(Integer.valueOf(id), cached);
            }
        }

        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout; clearing makes the next lookup find views
        // of the new one.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    /**
     * Reached only through the static Factory field below; newInstance is the way to make a
     * fragment with an anim id.
     */
    public static final class Factory {
        public final EffectDemoFragment newInstance(int animId) {
            EffectDemoFragment fragment = new EffectDemoFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("ARG_ANIM_ID", animId);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Factory() {
        }

        public Factory(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public static final EffectDemoFragment.Factory Factory = new EffectDemoFragment.Factory(null);
}
