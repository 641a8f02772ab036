/*
 * Base paging-list fragment that wraps its context once, lazily builds a component manager and
 * injects the concrete PeopleListFragment once on attach. Each onAttach overload calls the
 * superclass, then initBaseContext, then inject(). The Activity overload also rejects a repeat
 * attach from a different activity. getContext and onGetLayoutInflater hand out the wrapped
 * context, and the view model factory is layered over the superclass factory.
 */
package com.dravono.apps.feature.people.list.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.people.PeopleListFragmentInjector;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_PeopleListFragment<T, S extends com.valsafen.android.internal.i50.e<T>, VM extends com.valsafen.android.internal.i50.d<T, S>> extends PagingListFragment<T, S, VM> implements d {
    private final Object componentLock = new Object();

    /**
     * Created once by initBaseContext; getContext returns it from then on.
     */
    private ContextWrapper baseContext;
    /**
     * Captured with the wrapper; controls whether getContext returns the wrapper when the
     * superclass context is null.
     */
    private boolean hasBaseContext;
    /**
     * Volatile so that the unlocked check in N0() sees a complete manager.
     */
    private volatile g componentManager;
    /**
     * Set before the injector call, so later attaches skip injection.
     */
    private boolean injected = false;

    // Injects dependencies once, on the first attach.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PeopleListFragmentInjector) S1()).inject((PeopleListFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        // Context is wrapped before inject(), so baseContext is ready during injection.
        initBaseContext();
        inject();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // True on the first attach, since baseContext is null. On a later attach, g.d of the
        // stored wrapper must be the very same activity.
        f.d(baseContext == null || g.d(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initBaseContext();
        inject();
    }

    private void initBaseContext() {
        // Only the first call assigns the wrapper and hasBaseContext; later calls leave both
        // unchanged.
        if (this.baseContext == null) {
            this.baseContext = g.b(super.getContext(), this);
            this.hasBaseContext = a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        // Locks only while the manager is null, and rechecks inside the lock so only one is
        // created.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get the context from g.c instead of the original
        // one.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(g.c(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Null only when the superclass context is null and hasBaseContext is false. For example,
        // with hasBaseContext true the wrapper is returned even after detach.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initBaseContext();
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds on the superclass factory through el0.a.b rather than replacing it.
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }
}
