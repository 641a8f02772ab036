/*
 * Injects the scan activity once its context becomes available, through a component manager that
 * N0() builds on first use and that both injection and S1() share. The constructor registers the
 * context listener, so injection runs when ComponentActivity dispatches context availability
 * during onCreate. After that, onCreate builds the view model holder, but only when the
 * application implements ol0.c, and onDestroy releases it. The default view model factory wraps
 * the superclass's factory.
 */
package com.dravono.apps.feature.scan.base;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.ToolbarLessNavActivity;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;
import com.dravono.apps.core.ui.base.BaseViewModel;

/**
 * Activity base for the scan screen. It injects when a context becomes available and owns a view
 * model holder between onCreate and onDestroy.
 */
public abstract class Hilt_ScanActivity<S extends m0, VM extends BaseViewModel<S>> extends ToolbarLessNavActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
    /**
     * Volatile, so the unlocked read in N0() only sees a fully constructed manager.
     */
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    /**
     * Guards against a second injection if the context listener fires again.
     */
    private boolean injected;
    private final Object componentManagerLock = new Object();
    /**
     * Stays null until onCreate, and stays null for an application that is not an ol0.c, so
     * onDestroy must check it.
     */
    private l viewModelHolder;

    Hilt_ScanActivity() {
        this.injected = false;
        // Registered in the constructor, ahead of every lifecycle callback, so the listener is in
        // place before the context first becomes available.
        registerContextListener();
    }

    // Prepares the view model holder with the default creation extras when the application provides components.
    private void initializeViewModel() {
        if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
            l createViewModelHolder = N0().b();
            this.viewModelHolder = createViewModelHolder;
            // The creation extras go to the holder only when its c() reports true; otherwise it is
            // kept without them.
            if (createViewModelHolder.c()) {
                this.viewModelHolder.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_ScanActivity.this.inject();
            }
        });
    }

    protected com.valsafen.android.internal.fl0.a createComponentManager() {
        return new com.valsafen.android.internal.fl0.a(this);
    }

    // Injects this activity through the generated component, only once.
    protected void inject() {
        if (this.injected) {
            return;
        }
        // Set before the injection call, so a reentrant call returns at once.
        this.injected = true;
        ((com.valsafen.android.internal.scan.ScanActivityInjector) S1()).injectActivity((ScanActivity) i.a(this));
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @com.valsafen.android.internal.n.i
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeViewModel();
    }

    @Override
    protected void onDestroy() {
        // The superclass is destroyed first, then the holder's a() runs on whatever holder
        // onCreate built.
        super.onDestroy();
        l viewModelHolder = this.viewModelHolder;
        if (viewModelHolder != null) {
            viewModelHolder.a();
        }
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        // Fast path with no lock once the manager exists.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
