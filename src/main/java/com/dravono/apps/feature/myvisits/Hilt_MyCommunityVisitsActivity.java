/*
 * Injects the community-visits screen, a DefaultActivity with no type parameters, and manages the
 * component objects it depends on. Construction registers a listener that calls injectActivity
 * once the context exists. Injection casts the N0().S1() result to MyCommunityVisitsInjector and
 * passes in this activity as MyCommunityVisitsActivity. During onCreate the view-model component
 * manager is stored and possibly given the default creation extras. onDestroy calls a() on it when
 * one was stored.
 */
package com.dravono.apps.feature.myvisits;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultActivity;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.myvisits.MyCommunityVisitsInjector;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;

public abstract class Hilt_MyCommunityVisitsActivity extends DefaultActivity implements com.valsafen.android.internal.ol0.d {
    /**
     * Null until onCreate passes the application check, and it stays null otherwise. onDestroy
     * relies on that to skip cleanup.
     */
    private l viewModelComponentManager_;
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    private final Object componentLock = new Object();
    /**
     * Plain boolean guard read and written on the callback thread. The first call to
     * injectActivity sets it, so later calls return immediately.
     */
    private boolean injected = false;

    Hilt_MyCommunityVisitsActivity() {
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MyCommunityVisitsActivity.this.injectActivity();
            }
        });
    }

    private void inject() {
        // An Application that is not an ol0.c leads to an early return, leaving no manager to
        // clean up.
        if (!(getApplication() instanceof com.valsafen.android.internal.ol0.c)) {
            return;
        }
        l componentManager = N0().b();
        this.viewModelComponentManager_ = componentManager;
        // c() decides whether d() is handed the default view-model creation extras.
        if (componentManager.c()) {
            this.viewModelComponentManager_.d(getDefaultViewModelCreationExtras());
        }
    }

    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        // Set before injecting, so an exception from the cast or inject is not followed by another
        // attempt.
        this.injected = true;
        ((MyCommunityVisitsInjector) S1()).inject((MyCommunityVisitsActivity) i.a(this));
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to el0.a.a along with this activity, and its result
        // becomes the default factory.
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
        // The lock is taken only while the manager is still null. The inner check lets just one
        // thread create it.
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
     * Protected so a subclass can supply a different manager. It is called at most once per
     * activity through N0.
     */
    protected com.valsafen.android.internal.fl0.a createComponentManager() {
        return new com.valsafen.android.internal.fl0.a(this);
    }
}
