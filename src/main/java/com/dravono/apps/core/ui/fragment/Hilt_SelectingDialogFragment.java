/*
 * Base for SelectingDialogFragment that wraps the host context once on attach, injects the
 * concrete dialog once, and then serves the cached wrapper from getContext and the layout
 * inflater. The injector is looked up through N0, which builds a single g per instance.
 */
package com.dravono.apps.core.ui.fragment;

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
import com.valsafen.android.internal.o60.j;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_SelectingDialogFragment extends DefaultDialogFragment implements d {

    /**
     * Read on N0's lock-free path, so it is volatile to publish the value assigned under
     * componentLock.
     */
    private volatile g component;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean disableGetContext;

    @Override
    @i
    public void onAttach(Context context) {
        // super first, because ensureComponentContext needs super.getContext() to be set.
        super.onAttach(context);

        ensureComponentContext();
        injectFragment();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Taken before wrapping: null on first attach passes the check, while a later attach must
        // have g.d of the cached wrapper equal to this activity.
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
        // Skipped after the first call, so the first host's wrapper and disableGetContext stay in
        // use.
        if (componentContext == null) {
            componentContext = g.b(
                    super.getContext(),
                    this
            );
            disableGetContext = a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        // First null test avoids locking once a g exists; the inner test inside the lock stops a
        // second one from being built.
        if (component == null) {
            synchronized (componentLock) {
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

    protected void injectFragment() {
        // Set before injecting so the two onAttach overloads cannot inject twice; the injector
        // result is cast to j and the argument to SelectingDialogFragment.
        if (!injected) {
            injected = true;
            ((j) S1()).Y((SelectingDialogFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no host context and the flag is false; with the flag
        // true, the cached wrapper is still returned.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Whatever el0.a.b returns for this fragment and the superclass factory is the factory
        // used by default.
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Cloned so views inflated by this dialog use the context from g.c.
        return result.cloneInContext(g.c(result, this));
    }
}
