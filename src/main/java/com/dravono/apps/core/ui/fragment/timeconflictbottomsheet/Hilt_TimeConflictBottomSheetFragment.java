/*
 * Generic base for TimeConflictBottomSheetFragment, with S bounded by m0 and both type arguments
 * passed to MvvmBottomSheetFragment, that wraps the host context and injects the concrete fragment
 * on attach. Wrapping happens on the first attach only, and injection runs a single time per
 * instance. N0 builds one g lazily, and S1 reaches the injector through it.
 */
package com.dravono.apps.core.ui.fragment.timeconflictbottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmBottomSheetFragment;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_TimeConflictBottomSheetFragment<S extends m0, VM extends BaseViewModel<S>> extends MvvmBottomSheetFragment<S, VM> implements d {

    /**
     * Volatile because N0 tests it before entering componentLock.
     */
    private volatile g component;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean disableGetContext;

    @Override
    @i
    public void onAttach(Context context) {
        // Runs before ensureComponentContext so that super.getContext() is non-null when the
        // wrapper is made.
        super.onAttach(context);

        ensureComponentContext();
        injectFragment();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Null on the first attach, so the check passes; on a later one, g.d of this cached
        // wrapper must be the new activity, or f.d gets false with the message.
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
        // Only the first attach fills componentContext and disableGetContext; nothing here
        // replaces them later.
        if (componentContext == null) {
            componentContext = g.b(
                    super.getContext(),
                    this
            );
            disableGetContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    @Override
    public final g N0() {
        if(component == null) {
            synchronized(componentLock) {
                // Repeated under the lock so threads that raced past the first test create only
                // one g.
                if (component == null) {
                    component = createComponentManager();
                }
            }
        }
        return component;
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    protected g createComponentManager() {
        return new g(this);
    }

    protected void injectFragment() {
        // Flag set before the call, so injection is not repeated by the second onAttach overload
        // or after a call that threw; the argument must be a TimeConflictBottomSheetFragment for
        // the cast to succeed.
        if (!injected) {
            injected = true;
            ((com.valsafen.android.internal.p60.m) S1()).v0((TimeConflictBottomSheetFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before an attach, or with the flag false and no host, this yields null; with the flag
        // true it keeps returning the wrapper cached on the first attach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // el0.a.b receives this fragment and the superclass factory, and its result replaces the
        // default.
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated here use the context from g.c, not the one the superclass inflater
        // carried.
        return result.cloneInContext(g.c(result, this));
    }
}
