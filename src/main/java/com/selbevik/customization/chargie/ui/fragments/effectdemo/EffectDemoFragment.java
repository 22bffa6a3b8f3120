package com.selbevik.customization.chargie.ui.fragments.effectdemo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import b.c_2;
import b.d.b.h;
import b.d.b.k;
import b.d.b.l;
import b.f.e;
import b.i;

import com.selbevik.customization.charge.chargie.R;
import com.selbevik.customization.chargie.snackbar.SnackbarKt;
import com.selbevik.customization.chargie.snackbar.StoreLauncher;
import com.selbevik.customization.chargie.snackbar.ViewExtensionsKt;
import com.selbevik.customization.chargie.network.NetworkUtil;

import java.util.HashMap;

/**
 * Shows a demo of one effect. Create it through newInstance so that ARG_ANIM_ID is set; otherwise
 * the anim id is 0.
 */
public final class EffectDemoFragment extends Fragment implements EffectDemoView {
    private final b.b_2 presenter$delegate;
    private b.d.a.a_2<i> closeAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b.d.b.g.b(inflater, "inflater");
        View var10000 = inflater.inflate(R.layout.fragment_effect_demo, container, false);
        b.d.b.g.a(var10000, "inflater.inflate(R.layou…t_demo, container, false)");
        return var10000;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        b.d.b.g.b(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((TextView) this.findViewCached(R.id.vUnlock)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Connectivity is checked at click time. When online, the presenter runs its
                // onClose callback; when offline, the view shows the no-internet snackbar.
                boolean isConnected = NetworkUtil.isNetworkAvailable(EffectDemoFragment.this.getContext());
                EffectDemoFragment.presenterOf(EffectDemoFragment.this).onResult(isConnected);
            }
        }));
        ((TextView) this.findViewCached(R.id.vUnlockAll)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EffectDemoFragment.presenterOf(EffectDemoFragment.this).onUnlockAll();
            }
        }));
        ((FrameLayout) this.findViewCached(R.id.ivClose)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                EffectDemoFragment.presenterOf(EffectDemoFragment.this).onBackPressed();
            }
        }));
        // This runs after the listeners are bound because onStart pushes the model into ivEffect.
        // If there is no root yet, findViewCached returns null.
        this.getPresenter().onStart();
    }

    /**
     * Calling this action asks the presenter to close. It does nothing once the presenter has
     * detached its view.
     */
    public final b.d.a.a_2<i> getClose() {
        return this.closeAction;
    }

    /**
     * The callback is stored in the presenter, not here, and it does not replace closeAction.
     */
    public final void setOnClose(b.d.a.a_2<i> value) {
        b.d.b.g.b(value, "value");
        this.getPresenter().setOnClose(value);
    }

    @Override
    public void showModel(EffectDemoPresentModel model) {
        b.d.b.g.b(model, "model");
        AppCompatImageView var10000 = (AppCompatImageView) this.findViewCached(R.id.ivEffect);
        b.d.b.g.a(var10000, "ivEffect");
        ViewExtensionsKt.loadImageResource((ImageView) var10000, model.getEffectId());
    }

    private final EffectDemoPresenter getPresenter() {
        b.b_2 lazyPresenter = this.presenter$delegate;
        e propertyDelegates = $$delegatedProperties[0];
        return (EffectDemoPresenter) lazyPresenter.a();
    }

    /**
     * Falls back to 0 when there are no arguments or the key is absent.
     */
    private final int getAnimId() {
        Bundle arguments = this.getArguments();
        return arguments != null ? arguments.getInt("ARG_ANIM_ID", 0) : 0;
    }
    private HashMap _$_findViewCache;

    public EffectDemoFragment() {
        // Closing goes through the presenter so that a detached view is not touched.
        final class CloseAction extends h implements b.d.a.a_2 {
            CloseAction() {
                super(0);
            }

            public final void invoke() {
                presenterOf(EffectDemoFragment.this).close();
            }

            @Override
            public Object a() {
                this.invoke();
                return i.a;
            }
        }
        this.closeAction = (b.d.a.a_2) (new CloseAction());
        final class PresenterFactory extends h implements b.d.a.a_2 {
            PresenterFactory() {
                super(0);
            }

            public final EffectDemoPresenter createPresenter() {
                // A null repository is passed together with mask 4, so the presenter builds its
                // own EffectRepositoryImpl.
                return new EffectDemoPresenter((EffectDemoView) EffectDemoFragment.this, animIdOf(EffectDemoFragment.this), null, 4, null);
            }

            @Override
            public Object a() {
                return this.createPresenter();
            }
        }
        this.presenter$delegate = c_2.a((b.d.a.a_2) (new PresenterFactory()));
    }

    /**
     * Static accessors used by the local classes in the constructor.
     */
    public static final EffectDemoPresenter presenterOf(EffectDemoFragment $receiver) {
        return $receiver.getPresenter();
    }

    public static final int animIdOf(EffectDemoFragment $receiver) {
        return $receiver.getAnimId();
    }

    public static final EffectDemoFragment newInstance(int animId) {
        return Factory.newInstance(animId);
    }

    @Override
    public void close() {
        // Does nothing when the fragment has no activity.
        android.support.v4.app.FragmentActivity activity = this.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }

    }

    @Override
    public void unlock() {
        StoreLauncher.INSTANCE.openProStorePage(this.getContext());
    }

    @Override
    public void openSettings() {
        SnackbarKt.showNoInternetSnackbar((Fragment) this);
    }

    @Override
    public void onStop() {
        // The view is detached before the superclass call, so later clicks or callbacks that reach
        // the presenter find no view and do nothing.
        this.getPresenter().onStop();
        super.onStop();
    }

    /**
     * Looks up a view of the fragment's layout by id and caches it.
     */
    public View findViewCached(int id) {
        // The cache is created on the first lookup.
        if(this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View cached = (View)this._$_findViewCache.get(Integer.valueOf(id));
        if(cached == null) {
            View root = this.getView();
            // Without a root nothing is cached, so a later call can still find the view once the
            // layout exists.
            if(root == null) {
                cached = null;
            } else {
                cached = root.findViewById(id);
                // A null result is stored as well. The next call treats it as a miss and looks it
                // up again.
                this._$_findViewCache.put(Integer.valueOf(id), cached);
            }
        }

        return cached;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached references makes a later layout get looked up afresh.
        this.clearViewCache();
    }

    public void clearViewCache() {
        if(this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }

    public static final class Factory {
        /**
         * The id is stored under the same key that getAnimId reads.
         */
        public final EffectDemoFragment newInstance(int animId) {
            EffectDemoFragment $receiver = new EffectDemoFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("ARG_ANIM_ID", animId);
            $receiver.setArguments(arguments);
            return $receiver;
        }

        private Factory() {
        }

        public Factory(b.d.b.e $constructor_marker) {
            this();
        }
    }

    static final e[] $$delegatedProperties = new e[]{(e) l.a(new k(l.a(EffectDemoFragment.class), "presenter", "getPresenter()Lcom/selbevik/customization/chargie/ui/fragments/effectdemo/LockedEffectDemoPresenter;"))};
    public static final EffectDemoFragment.Factory Factory = new EffectDemoFragment.Factory((b.d.b.e) null);
}
