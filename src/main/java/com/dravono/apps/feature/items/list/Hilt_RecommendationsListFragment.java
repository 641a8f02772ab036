/*
 * Injects RecommendationsListFragment when attached and gives it a wrapped context in place of the
 * host one. Both onAttach overloads run initContext, which wraps super.getContext through fl0.g.b
 * once, then injectFragment, which injects a single time via the
 * RecommendationsListFragmentInjector returned by S1. S1 forwards to a component that N0 creates
 * on first use under componentLock. getContext and the layout inflater expose the wrapped context,
 * and the default ViewModel factory passes through el0.a.b.
 */
package com.dravono.apps.feature.items.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.i50.d;
import com.valsafen.android.internal.n.l0;

public abstract class Hilt_RecommendationsListFragment<T, S extends com.valsafen.android.internal.i50.e<T>, VM extends d<T, S>> extends PagingListFragment<T, S, VM> implements com.valsafen.android.internal.ol0.d {

    private final Object componentLock = new Object();
    /**
     * volatile, so a component published inside the lock is seen completely by readers that skip
     * the lock.
     */
    private volatile com.valsafen.android.internal.fl0.g component;
    /**
     * Set before inject runs, making the second attach callback harmless and leaving a failed
     * inject unretried.
     */
    private boolean injected = false;
    private ContextWrapper contextWrapper;
    private boolean hasBaseContext;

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
        // Holds while no wrapper exists yet or while fl0.g.d of the existing wrapper equals this
        // activity; a different activity fails the check with its message.
        com.valsafen.android.internal.ol0.f.d(contextWrapper == null || com.valsafen.android.internal.fl0.g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    private void initContext() {
        if (contextWrapper == null) {
            // Calls super.getContext, since the overridden getContext calls back into initContext.
            contextWrapper = com.valsafen.android.internal.fl0.g.b(super.getContext(), this);
            hasBaseContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((com.valsafen.android.internal.items.RecommendationsListFragmentInjector) S1()).inject((RecommendationsListFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public Context getContext() {
        // With no superclass context and hasBaseContext false, for instance before any attach,
        // this returns null rather than wrapping null.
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
        // Clones the inflater so inflated views receive the context from fl0.g.c.
        return localInflater.cloneInContext(com.valsafen.android.internal.fl0.g.c(localInflater, this));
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
}
