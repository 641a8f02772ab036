/*
 * Base for VonageVideoActivity that injects the concrete activity through k on the object returned
 * by S1() as soon as a context becomes available. The listener for this is registered in the
 * constructor. In onCreate the activity may take an extras holder from N0().b() and fill it with
 * the default ViewModel creation extras, and onDestroy calls a() on that holder. The manager
 * behind N0() is built lazily and only once, and ViewModel lookups use the factory from el0.a.a
 * wrapped around the default.
 */
package com.dravono.apps.feature.chat.video;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmActivity;
import com.valsafen.android.internal.fl0.a;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.c;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.q80.x;

public abstract class Hilt_VonageVideoActivity<S, VM extends BaseViewModel<S>> extends MvvmActivity<S, VM> implements d {
    private l extrasHolder;
    private volatile a componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Registering here, before onCreate runs, means the listener is in place when
     * ComponentActivity dispatches context availability, so fields are set by the time
     * super.onCreate returns.
     */
    Hilt_VonageVideoActivity() {
        this.registerInjectionListener();
    }

    // Injection runs as soon as the activity has a context.
    private void registerInjectionListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VonageVideoActivity.this.injectActivity();
            }
        });
    }

    private void setUpViewModelExtras() {
        // When the application is not a c, extrasHolder stays null and onDestroy skips it. Extras
        // are only handed over when c() on the holder returns true.
        if (this.getApplication() instanceof c) {
            this.extrasHolder = this.N0().b();
            if (this.extrasHolder.c()) {
                this.extrasHolder.d(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public final Object S1() {
        return this.N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @i
    protected void onCreate(@q0 Bundle bundle) {
        super.onCreate(bundle);
        this.setUpViewModelExtras();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.extrasHolder != null) {
            this.extrasHolder.a();
        }

    }

    @Override
    public final a N0() {
        // Double-checked locking on componentManagerLock; the volatile field lets the unlocked
        // first read skip the lock once a manager exists.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected a createComponentManager() {
        return new a(this);
    }

    protected void injectActivity() {
        // The guard makes repeated context-available callbacks inject only once.
        if (!this.injected) {
            this.injected = true;
            ((x)this.S1()).k((VonageVideoActivity) com.valsafen.android.internal.ol0.i.a(this));
        }
    }
}
