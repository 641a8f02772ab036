/*
 * Injects BookmarkedExhibitorsListFragment on attach and gives the fragment a context and inflater
 * built from g. Both onAttach overloads lazily build a ContextWrapper through g.b, then run
 * injectFragment once. Injection casts N0().S1() to BookmarkedExhibitorsListInjector. getContext
 * and onGetLayoutInflater expose the wrapper and a g.c-based context in place of the host's. N0
 * lazily creates one g per fragment under componentLock.
 */
package com.dravono.apps.feature.myvisits.exhibitor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.exhibitor.BookmarkedExhibitorsListInjector;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_BookmarkedExhibitorsListFragment<T, S extends com.valsafen.android.internal.i50.e<T>, VM extends com.valsafen.android.internal.i50.d<T, S>> extends PagingListFragment<T, S, VM> implements com.valsafen.android.internal.ol0.d {
    /**
     * Built once on first attach and reused afterwards. The assertion in onAttach(Activity) relies
     * on it surviving re-attachment.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the a.a result for the host context. getContext consults it when super.getContext() is
     * null.
     */
    private boolean contextWrapperSet;
    private volatile g componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // androidx Fragment.onAttach(Context) calls onAttach(Activity) when the host is an
        // activity. The overload below may therefore already have initialized and injected by the
        // time these two calls run, and then both return early.
        injectFragment();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a re-attach, the existing wrapper is passed to g.d and the result is compared with
        // the new activity. Attaching to a different activity fails this check, and the check is
        // skipped when no wrapper exists yet.
        f.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    private void initContextWrapper() {
        if (this.contextWrapper != null) {
            return;
        }
        // The raw host context from super.getContext() is used because this class's getContext
        // would return the wrapper being built.
        this.contextWrapper = g.b(super.getContext(), this);
        this.contextWrapperSet = a.a(super.getContext());
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public Context getContext() {
        // With no host context and a false flag, it returns null as an unattached fragment would.
        // Otherwise the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.contextWrapperSet) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (this.injected) {
            return;
        }
        // Flag first, then inject, so the onAttach chain and any later attach injects at most
        // once.
        this.injected = true;
        ((BookmarkedExhibitorsListInjector) S1()).inject((BookmarkedExhibitorsListFragment) com.valsafen.android.internal.ol0.i.a(this));
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get the context from g.c, not the host's.
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }

    @Override
    public final g N0() {
        // Double-checked on the volatile field, so concurrent first calls still end up sharing one
        // g.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g createComponentManager() {
        return new g(this);
    }
}
