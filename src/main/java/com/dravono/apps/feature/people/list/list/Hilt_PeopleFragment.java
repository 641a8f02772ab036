/*
 * Base filter fragment that wraps its context once, lazily builds a component manager and injects
 * the concrete PeopleFragment once on attach. Both onAttach overloads run the superclass attach,
 * then initBaseContext, then inject(). The Activity overload also checks a repeat attach against
 * the stored wrapper. getContext and onGetLayoutInflater return the wrapped context, and the view
 * model factory wraps the superclass one.
 */
package com.dravono.apps.feature.people.list.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.filter.AbstractFilterFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.people.PeopleFragmentInjector;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_PeopleFragment<S extends m0, VM extends BaseViewModel<S>> extends AbstractFilterFragment<S, VM> implements d {
    private final Object componentLock = new Object();

    /**
     * Built by initBaseContext on the first attach and returned by getContext afterwards.
     */
    private ContextWrapper baseContext;
    /**
     * Lets getContext keep handing out the wrapper when the superclass context is null.
     */
    private boolean hasBaseContext;
    /**
     * Volatile so that N0()'s unlocked read sees a fully constructed manager.
     */
    private volatile g componentManager;
    /**
     * Set before the injector runs, so injection happens at most once per instance.
     */
    private boolean injected = false;

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        // initBaseContext precedes inject(), so baseContext is set before injection.
        initBaseContext();
        inject();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // Holds trivially on the first attach, when baseContext is null. A later attach must pass
        // an activity identical to g.d of the stored wrapper.
        f.d(baseContext == null || g.d(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initBaseContext();
        inject();
    }

    private void initBaseContext() {
        // First call wins: the wrapper and hasBaseContext are captured once and not rebuilt on
        // reattach.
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
        // Double-checked locking: the lock is taken only while the manager is still null, and the
        // inner test prevents creating it twice.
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

    // Injects dependencies once, on the first attach.
    protected void inject() {
        // Flag checked and set first, so repeated attach calls skip the injector.
        if (!this.injected) {
            this.injected = true;
            ((PeopleFragmentInjector) S1()).inject((PeopleFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the context from g.c, so inflated views use it.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(g.c(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Null only when there is no superclass context and hasBaseContext is false. Otherwise the
        // stored wrapper is returned, and it is built first if missing.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initBaseContext();
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // el0.a.b receives the superclass factory and builds on it.
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }
}
