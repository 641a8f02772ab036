/*
 * Base paging-list fragment that wraps its context once, lazily builds a component manager and
 * injects the concrete OnlinePeopleListFragment once on attach. Each onAttach overload calls the
 * superclass, then initBaseContext, then inject(). The Activity overload also checks that a repeat
 * attach comes from the same activity. getContext and onGetLayoutInflater expose the wrapped
 * context instead of the raw one, and the view model factory is layered over the superclass
 * factory.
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
import com.valsafen.android.internal.people.OnlinePeopleListFragmentInjector;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_OnlinePeopleListFragment<T, S extends com.valsafen.android.internal.i50.e<T>, VM extends com.valsafen.android.internal.i50.d<T, S>> extends PagingListFragment<T, S, VM> implements d {
    private final Object componentLock = new Object();

    /**
     * Wrapper created on the first attach and kept for the fragment's life.
     */
    private ContextWrapper baseContext;
    /**
     * Recorded when the wrapper is built; decides whether getContext may return the wrapper while
     * the superclass context is null.
     */
    private boolean hasBaseContext;
    /**
     * Volatile so that the double-checked read in N0() needs no lock once the manager is set.
     */
    private volatile g componentManager;
    /**
     * Flipped before injecting, so inject() can be reached from both attach overloads but injects
     * only once.
     */
    private boolean injected = false;

    // Injects dependencies once, on the first attach.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OnlinePeopleListFragmentInjector) S1()).inject((OnlinePeopleListFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        // Wrapping comes before inject(), so the wrapper exists by the time injection runs.
        initBaseContext();
        inject();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // Passes on the first attach because baseContext is still null. Afterwards, g.d of the
        // stored wrapper must be identical to the activity given here.
        f.d(baseContext == null || g.d(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initBaseContext();
        inject();
    }

    private void initBaseContext() {
        // Guarded so that repeated attach calls reuse the first wrapper and hasBaseContext value.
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
        // The unlocked test avoids synchronizing after creation, and the locked test prevents
        // duplicate creation.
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
        // Cloning with the g.c context makes views inflated by this fragment see that context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(g.c(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Returns null only if there is no superclass context and hasBaseContext is false.
        // Otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initBaseContext();
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Layers el0.a.b over the superclass factory instead of replacing it.
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }
}
