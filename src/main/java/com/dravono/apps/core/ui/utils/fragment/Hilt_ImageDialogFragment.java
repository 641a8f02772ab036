/*
 * Injects an ImageDialogFragment when it attaches. Both attach overloads build the component
 * context wrapper and inject, each at most once, so the order in which they run does not matter.
 * N0 creates the component manager lazily under a private lock, and S1 delegates to it. The
 * wrapper then backs getContext and the layout inflater, and the view-model factory is built from
 * the framework default.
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
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_ImageDialogFragment extends DefaultDialogFragment implements d {
    private ContextWrapper componentContext;
    private volatile g componentManager;
    private boolean hasEarlyContext;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    @Override // androidx.fragment.app.Fragment
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is read before initializeComponentContext, so the check compares the wrapper
        // from an earlier attach with the activity given now.
        ContextWrapper contextWrapper = this.componentContext;
        f.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // hasEarlyContext is taken from the same host context. It is what lets getContext hand
            // out the wrapper when super.getContext() is null.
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
        // The volatile field is read once without locking. Threads synchronize and re-check only
        // while it is still null.
        if (this.componentManager == null) {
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
        // The flag is marked first, so the cast and call below run once per instance even though
        // both onAttach overloads reach here.
        this.injected = true;
        ((com.valsafen.android.internal.k70.d) S1()).R((ImageDialogFragment) com.valsafen.android.internal.ol0.i.a(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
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
        // cloneInContext returns a new inflater on the context from g.c, so views inflated for
        // this fragment get that context instead of the host's.
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }
}
