/*
 * Handles dependency injection for MyVisitsActivity and the lifetime of its component managers.
 * The constructor's context-available listener triggers injectActivity, which resolves a
 * MyVisitsInjector from N0().S1() and injects this activity. onCreate, after super.onCreate,
 * stores the manager returned by N0().b() and conditionally supplies the default creation extras.
 * onDestroy releases it through a(). N0 creates the per-activity manager on first use under
 * componentLock.
 */
package com.dravono.apps.feature.myvisits;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultActivity;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.myvisits.MyVisitsInjector;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;

public abstract class Hilt_MyVisitsActivity extends DefaultActivity implements com.valsafen.android.internal.ol0.d {
    /**
     * Only assigned when getApplication() is an ol0.c. A null value here means onDestroy has
     * nothing to call.
     */
    private l viewModelComponentManager_;
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    private final Object componentLock = new Object();
    /**
     * Prevents a repeated context-available callback from injecting the activity twice.
     */
    private boolean injected = false;

    Hilt_MyVisitsActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // The outer-instance call lets a subclass's override of injectActivity take
                // effect.
                Hilt_MyVisitsActivity.this.injectActivity();
            }
        });
    }

    private void inject() {
        if (!(getApplication() instanceof com.valsafen.android.internal.ol0.c)) {
            return;
        }
        l componentManager = N0().b();
        this.viewModelComponentManager_ = componentManager;
        // Extras are forwarded only when c() returns true. Otherwise the manager is kept without
        // them.
        if (componentManager.c()) {
            this.viewModelComponentManager_.d(getDefaultViewModelCreationExtras());
        }
    }

    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        // The guard is raised first, so a failed injection is not retried.
        this.injected = true;
        ((MyVisitsInjector) S1()).inject((MyVisitsActivity) i.a(this));
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Rather than being returned directly, the superclass factory is passed to el0.a.a with
        // this activity.
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @com.valsafen.android.internal.n.i
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inject();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        l lVar = this.viewModelComponentManager_;
        if (lVar == null) {
            return;
        }
        lVar.a();
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        // Double-checked locking on the volatile field. Unlocked reads are cheap after the first
        // creation, and the locked re-check avoids duplicate managers.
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
     * Hook for subclasses. N0 calls it at most once per instance.
     */
    protected com.valsafen.android.internal.fl0.a createComponentManager() {
        return new com.valsafen.android.internal.fl0.a(this);
    }
}
