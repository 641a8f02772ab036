/*
 * Adds dependency injection to a basic fragment base: on attach it wraps the host context so
 * component lookups resolve against this fragment, then injects the concrete OfflineScanFragment
 * once. The component manager is built lazily behind a lock, and generatedComponent and injectOnce
 * read from it. getContext, the layout inflater and the default view-model factory are overridden
 * so views and view models created later reach the same component. The wrapper is set on the first
 * attach and never replaced, so attaching to a different activity afterwards is refused.
 */
package com.dravono.apps.feature.scan.offline.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.BasicFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valsafen.android.internal.offlinescan.OfflineScanFragmentInjector;

public abstract class Hilt_OfflineScanFragment<S, VM extends BaseViewModel<S>> extends BasicFragment<S, VM> implements GeneratedComponentManagerHolder {
    /**
     * Wrapper over the first attached context; never replaced once set, and returned by
     * getContext.
     */
    private ContextWrapper componentContext;
    /**
     * True when the get-context fix is disabled; then getContext returns the stored wrapper even
     * when the base context is null.
     */
    private boolean contextFromFragment;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Once true, injectOnce does nothing, so repeated attaches inject at most once.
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
        // A first attach has no wrapper and passes; a later one must come from the activity the
        // wrapper was built on.
        boolean sameActivity = true;
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Guards in ensureComponentContext and injectOnce make a second run in the same attach
        // harmless.
        ensureComponentContext();
        injectOnce();
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read alongside the wrapper from the same base context, so the two fields are set in
            // the same step.
            this.contextFromFragment = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    protected void injectOnce() {
        if (!this.injected) {
            // The flag is flipped first, so a reentrant call skips and a failed injection is not
            // retried.
            this.injected = true;
            ((OfflineScanFragmentInjector) generatedComponent()).injectOfflineScanFragment((OfflineScanFragment) UnsafeCasts.unsafeCast(this));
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
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Injected view models come through this fragment's component; others use the base factory
        // passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone's wrapped context lets inflated views reach this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
}
