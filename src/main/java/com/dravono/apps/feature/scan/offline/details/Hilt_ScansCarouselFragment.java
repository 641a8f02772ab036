/*
 * Adds dependency injection to a single-item carousel fragment base: on attach it wraps the host
 * context so component lookups resolve against this fragment, then injects the concrete
 * ScansCarouselFragment once. The component manager is made lazily and feeds both
 * generatedComponent and injectOnce. getContext, the layout inflater and the default view-model
 * factory return Hilt-aware versions, so carousel views and view models share this fragment's
 * component. The wrapper from the first attach is kept, which is why a later attach to a different
 * activity fails the state check.
 */
package com.dravono.apps.feature.scan.offline.details;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.carousel.CarouselContentFragment;
import com.dravono.apps.core.ui.base.carousel.SingleItemCarouselFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import com.valsafen.android.internal.offlinescan.ScansCarouselFragmentInjector;

public abstract class Hilt_ScansCarouselFragment<T extends CarouselContentFragment<?, ?>> extends SingleItemCarouselFragment<T> implements GeneratedComponentManagerHolder {
    /**
     * First attached context wrapped for component lookups; kept after detach and returned by
     * getContext.
     */
    private ContextWrapper componentContext;
    /**
     * True when the get-context fix is disabled; getContext then returns the stored wrapper even
     * with no base context.
     */
    private boolean contextFromFragment;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Ensures members are injected only on the first attach of this instance.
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
        // Passes on a first attach; afterwards the activity found from the stored wrapper must be
        // the one passed in.
        boolean sameActivity = true;
        if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // A single attach may reach this sequence through both overloads; the guards turn the
        // second into a no-op.
        ensureComponentContext();
        injectOnce();
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set from the same base context in the same step as the wrapper, so the two stay
            // consistent.
            this.contextFromFragment = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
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

    protected void injectOnce() {
        if (!this.injected) {
            // Marked before injecting, so a reentrant call does nothing and an injection that
            // throws is not attempted again.
            this.injected = true;
            ((ScansCarouselFragmentInjector) generatedComponent()).injectScansCarouselFragment((ScansCarouselFragment) UnsafeCasts.unsafeCast(this));
        }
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
        // Uses this fragment's component for injected view models and the base factory otherwise.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated for the carousel get a context carrying this fragment's component rather
        // than only the activity's.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
