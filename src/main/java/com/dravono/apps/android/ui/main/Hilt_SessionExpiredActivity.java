/*
 * Base for the session expired activity that injects its members once and keeps a single component
 * manager built on first use. The constructor adds a context-available listener that calls
 * injectIfNeeded during super.onCreate. onCreate then fetches a helper through N0().b() and keeps
 * it, and onDestroy calls a() on it when present. S1 and N0 share the one manager created under
 * componentLock.
 */
package com.dravono.apps.android.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultActivity;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;
import com.valsafen.android.internal.main.o;

public abstract class Hilt_SessionExpiredActivity extends DefaultActivity implements com.valsafen.android.internal.ol0.d {
    private l lifecycleHelper;

    /**
     * Volatile makes the double-checked creation in N0 publish a fully built object to other
     * threads.
     */
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    private final Object componentLock = new Object();

    /**
     * Set first, so repeated context-available callbacks never inject twice.
     */
    private boolean injected = false;

    Hilt_SessionExpiredActivity() {
        // The listener must exist before onCreate dispatches context availability, so it is added
        // during construction.
        registerOnContextAvailableListener();
    }

    private void registerOnContextAvailableListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    private void initLifecycleHelper() {
        // Only set up when the application hosts the generated components.
        if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
            // Stored only when the application matches, leaving the field null otherwise.
            l lifecycleHelper = N0().b();
            this.lifecycleHelper = lifecycleHelper;
            if (lifecycleHelper.c()) {
                lifecycleHelper.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    /**
     Injects this activity's members once, when its context becomes available.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            o injector = ((o) (this.S1()));
            // Only a SessionExpiredActivity can pass this cast, so this base serves that one
            // subclass.
            SessionExpiredActivity sessionExpiredActivity = (SessionExpiredActivity) i.a(this);
            injector.e(sessionExpiredActivity);
        }
    }

    @Override
    public final Object S1() {
        return this.N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Default view model factory becomes the result of the static helper applied to this
        // activity and the superclass factory.
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @com.valsafen.android.internal.n.i
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after injection, which the listener performed inside super.onCreate.
        initLifecycleHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null field means onCreate took the other branch, so there is nothing to release.
        if (lifecycleHelper != null) {
            lifecycleHelper.a();
        }
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        // Unlocked read keeps the common path cheap; the locked recheck ensures only one manager
        // is ever stored.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected com.valsafen.android.internal.fl0.a createComponentManager() {
        return new com.valsafen.android.internal.fl0.a(this);
    }
}
