/*
 * Wires dependency injection into a web view fragment: each onAttach overload first builds and
 * caches a component-aware wrapper of the host context, then injects the fragment's dependencies.
 * The cached wrapper in componentContext2 is what getContext returns and what the layout inflater
 * is cloned with, so views and lookups made through this fragment resolve the same component. The
 * Activity overload also rejects a re-attach to a different activity than the one the cached
 * wrapper belongs to. super.onAttach must run before the wrapper is built so that
 * super.getContext() already returns the host.
 */
package com.dravono.apps.android.customDev;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.dravono.apps.core.ui.web.web.WebViewFragment;
import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import com.valsafen.android.internal.customdev.CustomDevHomePageFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_CustomDevHomePageFragment extends WebViewFragment {
    private ContextWrapper componentContext2;
    private boolean disableGetContext;
    private boolean injected2 = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext2;
        boolean sameActivity = true;
        // On a first attach the wrapper is still null and the check passes; on a later attach the
        // activity under the cached wrapper must be the same object.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext2 == null) {
            this.componentContext2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, and then decides what getContext
            // returns after the fragment detaches.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null: unless the flag disables this, null is
        // returned instead of the stale wrapper; with the flag set, the cached wrapper keeps being
        // returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext2;
    }

    @Override
    protected void inject() {
        // The flag makes injection happen at most once per instance, even when both onAttach
        // overloads run during the same attach.
        if (!this.injected2) {
            this.injected2 = true;
            ((CustomDevHomePageFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectFragment((CustomDevHomePageFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapper around it means views inflated through this fragment
        // see its component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
