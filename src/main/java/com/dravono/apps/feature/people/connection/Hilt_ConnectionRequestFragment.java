/*
 * Extends an MVVM fragment with a ContextWrapper built on first attach and a single injection into
 * ConnectionRequestFragment through the object returned by S1. Each onAttach overload sets up the
 * wrapper before calling injectOnce, and N0 makes the manager behind S1 once and keeps it. The
 * overrides of getContext, the default ViewModel factory and onGetLayoutInflater send those values
 * through the wrapper or static helpers.
 */
package com.dravono.apps.feature.people.connection;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmFragment;
import com.valsafen.android.internal.n.l0;

public abstract class Hilt_ConnectionRequestFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements com.valsafen.android.internal.ol0.d {
    private ContextWrapper contextWrapper;
    /**
     * Read from the context at the moment the wrapper is built and never updated afterwards.
     */
    private boolean disableGetContextFix;
    private volatile com.valsafen.android.internal.fl0.g componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * A one-way flag: it flips to true before the injection call and is never reset.
     */
    private boolean injected = false;

    @Override
    @com.valsafen.android.internal.n.i
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    @com.valsafen.android.internal.n.i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The check uses reference equality, so once a wrapper from an earlier activity is stored,
        // attaching to a recreated activity instance fails it.
        com.valsafen.android.internal.ol0.f.d(contextWrapper == null
                        || com.valsafen.android.internal.fl0.g.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context!" +
                        " Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = com.valsafen.android.internal.fl0.g.b(super.getContext(), this);
            disableGetContextFix = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return this.N0().S1();
    }

    @Override
    public final com.valsafen.android.internal.fl0.g N0() {
        // The unlocked first check covers the common non-null case; the locked second check
        // prevents two managers when threads race on first use.
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected com.valsafen.android.internal.fl0.g createComponentManager() {
        return new com.valsafen.android.internal.fl0.g(this);
    }

    @Override
    public Context getContext() {
        // When detached with the flag false, this returns null rather than the stale wrapper; with
        // the flag true, the stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the fragment's own default factory using el0.a.b, where the activities in this
        // document use el0.a.a instead.
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((com.valsafen.android.internal.connection.ConnectionRequestFragmentInjector) this.S1()).inject((ConnectionRequestFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(com.valsafen.android.internal.fl0.g.c(inflater, this));
    }
}
