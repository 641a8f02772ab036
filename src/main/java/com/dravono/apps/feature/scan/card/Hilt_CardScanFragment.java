/*
 * Injects the card scan fragment on attach, through a FragmentComponentManager that is built
 * lazily and a context wrapper built from the host context on first need. Both onAttach overloads
 * create that wrapper and then inject once. getContext and the layout inflater hand out the
 * wrapped context, so views and lookups resolve through the fragment's component. The activity
 * overload rejects a reattach to another activity, because the cached wrapper would still point at
 * the first one. View models come from Hilt's fragment factory wrapped around the default one.
 */
package com.dravono.apps.feature.scan.card;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valsafen.android.internal.scan.CardScanFragmentInjector;

/**
 * Base class that gives the card scan its injected dependencies on attach. The injector cast assumes
 * the concrete class is CardScanFragment.
 */
public abstract class Hilt_CardScanFragment extends DefaultFragment implements GeneratedComponentManagerHolder {
    /**
     * Created once and never cleared here, so it keeps the first host activity for the fragment's
     * whole life.
     */
    private ContextWrapper componentContext;
    /**
     * True when the get-context fix is disabled for the host; getContext then keeps returning the
     * wrapper even when the fragment has no context of its own.
     */
    private boolean contextFromFragment;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Both onAttach overloads call injectOnce, and this flag keeps injection to a single run.
     */
    private boolean injected = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // For example, a fragment first attached to activity A and later to activity B: the
        // wrapper's activity is A, which is not B, so sameActivity becomes false and checkState
        // fails with the message below.
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext() because the overridden getContext calls back into this
            // method, and while the wrapper is still null that would recurse.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the same host context at the same moment as the wrapper is
            // built.
            this.contextFromFragment = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Lazily created once, guarded by double-checked locking
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called only by componentManager(), under its lock, at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is set before the call, so a reentrant call cannot inject twice.
            this.injected = true;
            ((CardScanFragmentInjector) generatedComponent()).injectCardScanFragment((CardScanFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Not attached yet: only fall through when the get-context fix is disabled
        if (super.getContext() == null && !this.contextFromFragment) {
            // Before attach, with the fix enabled, this returns null rather than a wrapper around
            // a missing context.
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around it, so views inflated for this fragment get
        // the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
