/*
 * Injects ProductsListFragment on attach and supplies it with a wrapped context. Either onAttach
 * overload first makes the wrapper once in initContext, then calls injectFragment, which casts
 * S1's result to ProductsListFragmentInjector and injects once. S1 reads from the component that
 * N0 creates lazily under componentLock. getContext and onGetLayoutInflater return the
 * wrapper-based context, and the superclass's default ViewModel factory goes through el0.a.b.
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

public abstract class Hilt_ProductsListFragment<T, S extends com.valsafen.android.internal.i50.e<T>, VM extends d<T, S>> extends PagingListFragment<T, S, VM> implements com.valsafen.android.internal.ol0.d {

    private ContextWrapper contextWrapper;
    /**
     * Captured alongside the wrapper from the first context seen; it lets getContext return the
     * wrapper even when the superclass context is null.
     */
    private boolean hasBaseContext;
    private final Object componentLock = new Object();
    private volatile com.valsafen.android.internal.fl0.g component;
    /**
     * Guards injectFragment; because it is set before inject, an exception thrown by inject is not
     * retried on the next attach.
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
        // True on first attach, or when fl0.g.d of the stored wrapper is this activity; attaching
        // to a different activity fails with the message shown.
        com.valsafen.android.internal.ol0.f.d(contextWrapper == null || com.valsafen.android.internal.fl0.g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectFragment();
    }

    private void initContext() {
        if (contextWrapper == null) {
            // super.getContext avoids recursion, since the overridden getContext itself calls
            // initContext.
            contextWrapper = com.valsafen.android.internal.fl0.g.b(super.getContext(), this);
            hasBaseContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }

    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((com.valsafen.android.internal.items.ProductsListFragmentInjector) S1()).inject((ProductsListFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is neither a superclass context nor a recorded base-context
        // flag; otherwise it makes sure the wrapper exists.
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
        // Cloning onto the fl0.g.c context means views this fragment inflates see that context
        // rather than the host one.
        return localInflater.cloneInContext(com.valsafen.android.internal.fl0.g.c(localInflater, this));
    }

    @Override
    public final com.valsafen.android.internal.fl0.g N0() {
        // Double-checked locking on a volatile field: one creation, with later reads taking no
        // lock.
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
