/*
 * Adds dependency injection to a navigation activity: the constructor registers a listener that
 * injects the concrete OfflineScansActivity once when the context becomes available, which happens
 * inside the base onCreate. After that, onCreate sets up the saved-state holder that Hilt view
 * models use, and onDestroy clears it. The component manager is created lazily on first use and is
 * shared by injection, the view-model factory and the holder lookup. Setup of the holder is
 * skipped when the application does not host a component.
 */
package com.dravono.apps.feature.scan.offline.details;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.AbstractNavActivity;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.injection.m0;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import androidx.annotation.Nullable;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.valsafen.android.internal.offlinescan.OfflineScansActivityInjector;

public abstract class Hilt_OfflineScansActivity<S extends m0, VM extends BaseViewModel<S>> extends AbstractNavActivity<S, VM> implements GeneratedComponentManagerHolder {
    /**
     * Created on first call to componentManager and reused for this activity's lifetime.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards injectOnce so the activity is injected at most once.
     */
    private boolean injected = false;
    /**
     * Saved-state holder from the component manager; stays null when the application hosts no
     * component.
     */
    private SavedStateHandleHolder viewModelHandle;

    Hilt_OfflineScansActivity() {
        // Registering here, before onCreate, makes sure the listener is in place when the context
        // becomes available.
        registerContextListener();
    }

    private void registerContextListener() {
        // Injection runs as soon as the activity has a context
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_OfflineScansActivity.this.injectOnce();
            }
        });
    }

    private void initViewModelHandle() {
        // Without a component-hosting application there is no holder to fetch, and onDestroy later
        // finds null.
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            this.viewModelHandle = holder;
            // An invalid holder is given this activity's default creation extras so view models
            // needing a SavedStateHandle can still be built.
            if (holder.isInvalid()) {
                this.viewModelHandle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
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

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!this.injected) {
            // Flag set before injecting, so a reentrant call skips and an injection that throws is
            // not retried.
            this.injected = true;
            ((OfflineScansActivityInjector) generatedComponent()).injectOfflineScansActivity((OfflineScansActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Injected view models resolve through the activity component, and the base factory
        // handles the rest.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the context listener has already injected this
        // activity.
        initViewModelHandle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.viewModelHandle;
        if (holder != null) {
            // Releases the holder's state when the activity is destroyed; the null check covers
            // the skipped setup case.
            holder.clear();
        }
    }
}
