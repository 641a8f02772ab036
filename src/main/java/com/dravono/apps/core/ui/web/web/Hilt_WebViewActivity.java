/*
 * Injects a WebViewActivity and manages its view-model holder. The constructor registers a
 * context-available listener that injects once. onCreate then asks the lazily created component
 * manager for a holder and primes it with creation extras, and onDestroy releases it. The
 * view-model factory is derived from the framework default.
 */
package com.dravono.apps.core.ui.web.web;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;
import com.dravono.apps.core.ui.base.BaseViewModel;

public abstract class Hilt_WebViewActivity<S extends m0, VM extends BaseViewModel<S>> extends BaseWebViewActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    private boolean injected;
    private final Object componentManagerLock = new Object();
    private l viewModelHolder;

    Hilt_WebViewActivity() {
        this.injected = false;
        // Registration happens in the constructor because ComponentActivity dispatches
        // context-available callbacks during its own onCreate. As a result, fields are injected
        // before any subclass code that runs after super.onCreate.
        registerContextListener();
    }

    // Prepares the view model holder with the default creation extras when the application provides components.
    private void initializeViewModel() {
        // A holder is created only when the Application implements this type. Otherwise
        // viewModelHolder stays null and onDestroy skips the release.
        if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
            l createViewModelHolder = N0().b();
            this.viewModelHolder = createViewModelHolder;
            if (createViewModelHolder.c()) {
                this.viewModelHolder.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                Hilt_WebViewActivity.this.inject();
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
        // The flag is set before the call, so a second context-available dispatch does not inject
        // again.
        this.injected = true;
        ((com.valsafen.android.internal.p70.c) S1()).A((WebViewActivity) i.a(this));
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
        // This runs after super.onCreate, so the context listener has already injected this
        // activity.
        initializeViewModel();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        l viewModelHolder = this.viewModelHolder;
        // The holder is null when the Application check failed, so the release is skipped.
        if (viewModelHolder != null) {
            viewModelHolder.a();
        }
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        if (this.componentManager == null) {
            // The lock is taken only while the volatile field is still null. The second check
            // keeps creation to one manager.
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
