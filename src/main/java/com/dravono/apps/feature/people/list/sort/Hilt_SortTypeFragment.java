/*
 * Holds the per-fragment wiring for the sort-type bottom sheet. Both onAttach overloads build a
 * wrapped context once and then inject once. inject reaches its component through S1, which
 * forwards to the manager that N0 creates lazily under a lock. getContext and onGetLayoutInflater
 * then hand out that wrapped context instead of the raw host context.
 */
package com.dravono.apps.feature.people.list.sort;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultBottomSheetFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.xb0.c;

public abstract class Hilt_SortTypeFragment extends DefaultBottomSheetFragment implements com.valsafen.android.internal.ol0.d {
    private ContextWrapper contextWrapper;
    /**
     * Set only when the wrapper is first built, from the host context of that moment; getContext
     * reads it later to decide whether a detached fragment returns null.
     */
    private boolean contextFromParent;
    /**
     * Volatile so the unlocked check in N0 sees a reference that another thread set completely.
     */
    private volatile g componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injectionDone = false;

    private void initContext() {
        // Runs its body only once, so a later attach keeps the wrapper built for the first host.
        if (this.contextWrapper == null) {
            this.contextWrapper = g.b(super.getContext(), this);
            this.contextFromParent = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        boolean valid = true;
        // Before any wrapper exists, every activity passes; afterwards, the value g.d returns for
        // the wrapper must be the same instance as activity, else false goes to f.d.
        if (contextWrapper != null && g.d(contextWrapper) != activity) {
            valid = false;
        }
        f.d(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        if (this.componentManager == null) {
            // The first null check skips locking on the usual path; the second, inside the lock,
            // stops two racing threads from each creating a manager.
            synchronized (this.componentManagerLock) {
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

    protected void inject() {
        if (!this.injectionDone) {
            // The flag is set before the injector call, so a repeat onAttach, from either
            // overload, does not inject twice.
            this.injectionDone = true;
            ((c) S1()).M0((SortTypeFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Null comes back only when the superclass has no context and the first wrapping did not
        // set contextFromParent; otherwise the wrapper is returned, built here if needed.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        return result.cloneInContext(g.c(result, this));
    }
}
