/*
 * Injects a WebViewFragment on attach. Each onAttach overload lazily builds one component context
 * wrapper and injects once, through the object S1 obtains from the lazily created manager. The
 * Activity overload also checks that the host has not changed. The wrapper is then used for
 * getContext and the layout inflater, and the view-model factory is built from the framework
 * default.
 */
package com.dravono.apps.core.ui.web.web;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_WebViewFragment extends DefaultFragment implements d {
    private ContextWrapper componentContext;
    private volatile g componentManager;
    private boolean hasEarlyContext;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    @Override // androidx.fragment.app.Fragment
    @i
    public void onAttach(Context context) {
        // super.onAttach must run first, because initializeComponentContext reads
        // super.getContext(), which is null until the host is attached.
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
        // The condition is false only when a wrapper from an earlier attach resolves via g.d to
        // another activity. The wrapper is never rebuilt, so it would still point at the old host.
        f.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = g.b(super.getContext(), this);
            this.hasEarlyContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null when there is no host context and hasEarlyContext is false. Otherwise the
        // wrapper replaces the host context.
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

    protected g createComponentManager() {
        return new g(this);
    }

    // Injects this fragment through the generated component, only once.
    protected void inject() {
        // The flag makes repeated attaches harmless. It is set before the call, so a throwing
        // injection is not attempted again.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((com.valsafen.android.internal.p70.k) S1()).Y0((WebViewFragment) com.valsafen.android.internal.ol0.i.a(this));
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone is bound to the context from g.c, so inflated views see that context rather
        // than the host.
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }
}
