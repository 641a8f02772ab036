/*
 * Base for BrandedConfirmationDialogFragment that, on attach, builds and caches a wrapper around
 * the host context and then injects the concrete dialog once. Each onAttach overload wraps first
 * and injects second, and the injector is taken from a g object that N0 creates lazily.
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
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_BrandedConfirmationDialogFragment extends DefaultDialogFragment implements d {

    /**
     * N0 checks this field before taking componentLock, which is why it is volatile.
     */
    private volatile g component;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean disableGetContext;

    @Override
    @i
    public void onAttach(Context context) {
        // The wrapper is built from super.getContext(), so super must run before
        // ensureComponentContext.
        super.onAttach(context);

        ensureComponentContext();
        injectFragment();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // On a second attach, g.d of the wrapper already cached must equal the new activity;
        // otherwise f.d is given false with the message.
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
        // Guard makes the wrapper and disableGetContext fixed after the first attach.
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
        if (component == null) {
            synchronized (componentLock) {
                // Double-checked inside the lock so at most one g is ever created per instance.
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
        // Both onAttach overloads end here, so this flag is what limits injection to one call; the
        // argument is cast to BrandedConfirmationDialogFragment and must be one.
        if (!injected) {
            injected = true;
            ((com.valsafen.android.internal.o60.d) S1()).X((BrandedConfirmationDialogFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: before the first attach the flag is false and there is no host, so null comes
        // back; after an attach that set the flag, the wrapper is returned even when the host is
        // gone.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to el0.a.b together with this fragment, and its result
        // becomes the default.
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the context from g.c instead of the superclass inflater's own.
        return result.cloneInContext(g.c(result, this));
    }
}
