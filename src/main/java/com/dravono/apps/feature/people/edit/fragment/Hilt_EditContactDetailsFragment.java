/*
 * Sets up dependency injection for the contact-details fragment. The first onAttach wraps the host
 * context through g.b and stores a.a of it, then inject() hands the concrete
 * EditContactDetailsFragment to the object from S1() via L0, guarded by a flag. getContext() and
 * the layout inflater both expose the wrapper. The component manager from N0() is created lazily,
 * once, under componentManagerLock.
 */
package com.dravono.apps.feature.people.edit.fragment;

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
import com.valsafen.android.internal.sb0.e;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_EditContactDetailsFragment extends DefaultFragment implements d {
    /**
     * Cached wrapper shared by getContext() and the attach checks, and never reset.
     */
    private ContextWrapper componentContext;
    private volatile g componentManager;
    /**
     * Recorded alongside the wrapper, and lets getContext() answer even with no host context.
     */
    private boolean hasParentContext;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach goes first because initContextWrapper() reads super.getContext().
        initContextWrapper();
        inject();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The condition is true when no wrapper exists yet, or when g.d(wrapper) is this same
        // activity.
        f.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    private void initContextWrapper() {
        // The null check means a later attach keeps the first wrapper and flag.
        if (this.componentContext == null) {
            this.componentContext = g.b(super.getContext(), this);
            this.hasParentContext = a.a(super.getContext());
        }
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

    @Override
    public Context getContext() {
        // Null comes back only when both the host context and hasParentContext are absent, as
        // before any attach.
        if (super.getContext() != null || this.hasParentContext) {
            initContextWrapper();
            return this.componentContext;
        }
        return null;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed through el0.a.b with this fragment.
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Overridable, so a subclass can provide its own manager.
     */
    protected g createComponentManager() {
        return new g(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Marking as injected first makes any nested call a no-op.
            this.injected = true;
            ((e) S1()).L0((EditContactDetailsFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with g.c's context, so inflated views get that context rather
        // than the original one.
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }
}
