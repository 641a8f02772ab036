/*
 * Injects ProductsFragment when it attaches and gives it a wrapped context. Both onAttach
 * overloads call initContext, which builds the wrapper through fl0.g.b only once, then
 * injectFragment, which injects at most once through the ProductsFragmentInjector returned by S1.
 * S1 forwards to a component that N0 creates lazily under a lock. getContext and
 * onGetLayoutInflater hand out the wrapper instead of the raw host context, and the default
 * ViewModel factory is passed through el0.a.b.
 */
package com.dravono.apps.feature.items.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.filter.AbstractFilterFragment;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;

public abstract class Hilt_ProductsFragment<S extends m0, VM extends BaseViewModel<S>> extends AbstractFilterFragment<S, VM> implements d {

    /**
     * Built once by initContext and kept across later attaches, which onAttach(Activity) relies on
     * to detect a different host.
     */
    private ContextWrapper contextWrapper;
    /**
     * Recorded together with the wrapper; getContext uses it to decide whether a null superclass
     * context should still yield the wrapper.
     */
    private boolean hasBaseContext;
    private final Object componentLock = new Object();
    private volatile com.valsafen.android.internal.fl0.g component;
    /**
     * Set before inject is called, so the second onAttach overload reaching injectFragment is a
     * no-op.
     */
    private boolean injected = false;

    @com.valsafen.android.internal.n.i
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @com.valsafen.android.internal.n.i
    @l0
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on a first attach, while the wrapper is still null, or when fl0.g.d of the
        // existing wrapper is this same activity instance; reattaching to any other activity fails
        // with the quoted message.
        com.valsafen.android.internal.ol0.f.d(contextWrapper == null || com.valsafen.android.internal.fl0.g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Uses super.getContext because this class's getContext calls initContext and would
            // recurse.
            contextWrapper = com.valsafen.android.internal.fl0.g.b(super.getContext(), this);
            hasBaseContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }

    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final com.valsafen.android.internal.fl0.g N0() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected com.valsafen.android.internal.fl0.g createComponent() {
        return new com.valsafen.android.internal.fl0.g(this);
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((com.valsafen.android.internal.items.ProductsFragmentInjector) S1()).inject((ProductsFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: a fragment never attached has a null super context and hasBaseContext false, so
        // it gets null instead of a wrapper built around null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the context from fl0.g.c rather than the
        // inflater's original one.
        return localInflater.cloneInContext(com.valsafen.android.internal.fl0.g.c(localInflater, this));
    }
}
