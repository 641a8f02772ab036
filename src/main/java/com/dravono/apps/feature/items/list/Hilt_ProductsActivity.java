/*
 * Injects ProductsActivity and holds an object taken from its component for the activity's
 * lifetime. The constructor registers a context-available listener that calls injectActivity,
 * which casts the result of S1 to ProductsActivityInjector and injects this activity at most once.
 * S1 forwards to a component that N0 builds lazily and then reuses. After super.onCreate,
 * componentManager is stored only when the application implements ol0.c, and onDestroy calls a on
 * it if it was set.
 */
package com.dravono.apps.feature.items.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.AbstractNavActivity;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;

public abstract class Hilt_ProductsActivity<S extends m0, VM extends BaseViewModel<S>> extends AbstractNavActivity<S, VM> implements com.valsafen.android.internal.ol0.d {

    private final Object componentLock = new Object();
    /**
     * volatile, so a component assigned inside the lock is fully visible to threads that read it
     * outside the lock in N0.
     */
    private volatile com.valsafen.android.internal.fl0.a component;
    /**
     * Set to true before inject runs, so a repeated callback does nothing, and a failed inject is
     * not retried either.
     */
    private boolean injected = false;
    private l componentManager;

    Hilt_ProductsActivity() {
        super();
        // AndroidX ComponentActivity notifies these listeners during its onCreate, so injection
        // finishes before injectOnCreate runs.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    private void injectOnCreate() {
        if ((getApplication() instanceof com.valsafen.android.internal.ol0.c)) {
            componentManager = N0().b();
            if (componentManager.c()) {
                componentManager.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        // Double-checked locking: the first null check skips the lock once a component exists, and
        // the second stops two racing threads from both creating one.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    protected com.valsafen.android.internal.fl0.a createComponent() {
        return new com.valsafen.android.internal.fl0.a(this);
    }

    protected void injectActivity() {
        if (!injected) {
            injected = true;
            ((com.valsafen.android.internal.items.ProductsActivityInjector) S1())
                    .inject((ProductsActivity) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.a(this,
                super.getDefaultViewModelProviderFactory());
    }

    @com.valsafen.android.internal.n.i
    @Override
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectOnCreate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the application did not implement ol0.c, because injectOnCreate then skipped
        // the assignment.
        if (componentManager != null) {
            componentManager.a();
        }
    }
}
