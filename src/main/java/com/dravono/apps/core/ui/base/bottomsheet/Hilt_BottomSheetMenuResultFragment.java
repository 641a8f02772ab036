/*
 * Wraps the host context once on attach, then hands the concrete fragment to an injector reached
 * through a lazily built, per-instance g object. Both onAttach overloads run the same steps in the
 * same order, and the cached wrapper later backs getContext and the layout inflater.
 */
package com.dravono.apps.core.ui.base.bottomsheet;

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
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_BottomSheetMenuResultFragment extends DefaultBottomSheetFragment implements d {

    /**
     * Volatile because N0 reads it outside componentLock.
     */
    private volatile g component;
    private final Object componentLock = new Object();
    private ContextWrapper componentContext;
    private boolean injected = false;
    private boolean disableGetContext;

    @Override
    @i
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is already set when the wrapper is built
        // from it.
        super.onAttach(context);

        ensureComponentContext();
        injectFragment();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Null here means this is the first attach, so the check passes; on a later attach, g.d of
        // the cached wrapper must be this activity, or f.d receives false along with the message.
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
        // Only the first call builds the wrapper and reads disableGetContext; every later attach
        // reuses both.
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
        if (!injected) {
            // Set before the call, so injection runs at most once per instance even though both
            // onAttach overloads reach here.
            injected = true;
            ((com.valsafen.android.internal.d50.i) S1()).r((BottomSheetMenuResultFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Before any attach the flag is still false, so a fragment with no host gets null; once
        // the flag is true, the cached wrapper is returned even when super.getContext() is null.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so inflated views get the context from g.c rather than the
        // superclass one.
        return result.cloneInContext(g.c(result, this));
    }
}
