/*
 * Abstract base for PermissionInfoDialogFragment that replaces the host context with a wrapper and
 * injects the fragment once on attach. Both onAttach overloads call ensureContext, which builds
 * the wrapper, and then injectOnce, which reaches the component through N0. N0 creates the manager
 * lazily. getContext and onGetLayoutInflater then hand out the wrapped context instead of the raw
 * one.
 */
package com.dravono.apps.core.ui.permissionrequest;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultDialogFragment;
import com.valsafen.android.internal.a70.b;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_PermissionInfoDialogFragment extends DefaultDialogFragment implements d {
    /**
     * Built once by ensureContext from the host context; getContext returns this wrapper instead
     * of the raw context.
     */
    private ContextWrapper componentContext;
    /**
     * Read once with the wrapper; when true, getContext builds and returns the wrapper even while
     * the host context is null.
     */
    private boolean disableGetContextFix;
    private volatile g componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_PermissionInfoDialogFragment() {
    }

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureContext();
        this.injectOnce();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        boolean sameContext;
        if (wrapper != null) {
            // Compares by identity against the activity given on this attach; with no wrapper yet,
            // there is nothing to compare, so the check passes.
            sameContext = g.d(wrapper) == activity;
        } else {
            sameContext = true;
        }

        f.d(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureContext();
        this.injectOnce();
    }

    private void ensureContext() {
        // Only the first attach builds the wrapper; later attaches keep the one created then.
        if (this.componentContext == null) {
            this.componentContext = g.b(super.getContext(), this);
            this.disableGetContextFix = a.a(super.getContext());
        }

    }

    @Override
    public final Object S1() {
        return this.N0().S1();
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final g N0() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    // The volatile field makes the manager created here visible to threads that
                    // read it on the unsynchronized path.
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected g createComponentManager() {
        // Subclasses may override this to supply another manager; the lock in N0 means it runs at
        // most once per instance.
        return new g(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a second onAttach call does not inject again.
            this.injected = true;
            ((b)this.S1()).l((PermissionInfoDialogFragment)com.valsafen.android.internal.ol0.i.a(this));
        }

    }

    @Override
    public Context getContext() {
        // With no host context, this returns null unless disableGetContextFix was set at the first
        // attach.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureContext();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation through this fragment uses the context built from the original inflater by
        // g.c.
        return layoutInflater.cloneInContext(g.c(layoutInflater, this));
    }
}
