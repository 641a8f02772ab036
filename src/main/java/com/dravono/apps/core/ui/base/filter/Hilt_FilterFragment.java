/*
 * Generic base for FilterFragment that passes S and VM unchanged to MvvmFragment and adds one-time
 * context wrapping and injection on attach. The first attach caches a wrapper around the host
 * context; later getContext calls and the layout inflater use that wrapper. The injector comes
 * from a g object that N0 creates at most once.
 */
package com.dravono.apps.core.ui.base.filter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_FilterFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements d {

    /**
     * Volatile so that a g assigned under componentLock is visible to threads that read it without
     * the lock.
     */
    private volatile g component;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean disableGetContext;

    @Override
    @i
    public void onAttach(Context context) {
        // Must precede ensureComponentContext, which reads super.getContext() to build the
        // wrapper.
        super.onAttach(context);

        ensureComponentContext();
        injectFragment();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Captured before ensureComponentContext; null means the first attach, where the condition
        // holds trivially.
        ContextWrapper wrappedActivity = componentContext;
        f.d(
                wrappedActivity == null || g.d(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained."
        );

        ensureComponentContext();
        injectFragment();
    }

    private void ensureComponentContext() {
        // Runs its body once, so a second attach keeps the wrapper made from the first host.
        if (componentContext == null) {
            componentContext = g.b(
                    super.getContext(),
                    this
            );
            disableGetContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        if (component == null) {
            synchronized (componentLock) {
                // Repeated under the lock so two threads that both saw null do not each create a
                // g.
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    protected g createComponentManager() {
        return new g(this);
    }

    @Override
    public Context getContext() {
        // With disableGetContext false, a fragment that has no host context returns null; with it
        // true, the cached wrapper is returned anyway.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag is set first, so the injector call happens once per instance, and a call
            // that throws is not repeated on a later attach.
            injected = true;
            ((com.valsafen.android.internal.f50.m) S1()).E((FilterFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The superclass inflater is not returned directly but cloned around the context from g.c.
        return result.cloneInContext(g.c(result, this));
    }
}
