/*
 * Injects an ImageCarouselFragment once it attaches to a host. Either onAttach overload first
 * builds a component context wrapper, then injects, and each step acts at most once. The component
 * manager behind N0 is created lazily and supplies the object that inject casts. getContext and
 * onGetLayoutInflater expose the wrapper instead of the raw host context.
 */
package com.dravono.apps.core.ui.utils.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultDialogFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.k70.b;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_ImageCarouselFragment extends DefaultDialogFragment implements d {
    private ContextWrapper componentContext;
    private volatile g componentManager;
    private boolean hasEarlyContext;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    @Override // androidx.fragment.app.Fragment
    @i
    public void onAttach(Context context) {
        // Calling super first makes super.getContext() non-null before initializeComponentContext
        // reads it. In androidx this call also reaches the Activity overload when the host is an
        // activity, so the guards turn the two calls below into no-ops.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition holds when no wrapper exists yet, or when g.d of the existing wrapper is
        // this same activity. The wrapper is never rebuilt for a new host.
        f.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = g.b(super.getContext(), this);
            this.hasEarlyContext = a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        if (this.componentManager == null) {
            // Double-checked creation: the volatile read skips the lock once the manager is set,
            // and the inner check stops two racing threads from both calling
            // createComponentManager.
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

    // Injects this fragment through the generated component, only once.
    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the call, so repeated attaches never inject twice and a failed
        // injection is not retried.
        this.injected = true;
        ((b) S1()).M((ImageCarouselFragment) com.valsafen.android.internal.ol0.i.a(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only when there is no host context and no early context was recorded at
        // attach. Otherwise it returns the wrapper, building it if needed.
        if (super.getContext() == null && !this.hasEarlyContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }
}
