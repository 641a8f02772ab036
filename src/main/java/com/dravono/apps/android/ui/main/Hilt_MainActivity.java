/*
 * Base for the main activity that injects its members once and keeps one lazily built component
 * manager per instance. A listener registered in the constructor triggers injectIfNeeded when the
 * context becomes available, which happens inside super.onCreate. After that, onCreate stores the
 * helper from N0().b() and onDestroy calls a() on it if one was stored. The generic parameters
 * pass through unchanged to ToolbarLessNavActivity, with S bounded by m0.
 */
package com.dravono.apps.android.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.ToolbarLessNavActivity;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;
import com.valsafen.android.internal.main.e;

public abstract class Hilt_MainActivity<S extends m0, VM extends BaseViewModel<S>> extends ToolbarLessNavActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
    private l lifecycleHelper;

    /**
     * Volatile so the unlocked null check in N0 cannot see a partly constructed manager.
     */
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    private final Object componentLock = new Object();

    /**
     * Flipped before the injector call, so injection is attempted at most once per instance.
     */
    private boolean injected = false;

    Hilt_MainActivity() {
        // Registered here because the listener must already exist when onCreate dispatches context
        // availability.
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
            // Only assigned on this branch, which is why onDestroy checks the field for null.
            l lifecycleHelper = N0().b();
            this.lifecycleHelper = lifecycleHelper;
            if (lifecycleHelper.c()) {
                lifecycleHelper.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        // The lock is taken only while the manager is still null; the repeated check inside it
        // keeps two racing threads from each creating one.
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

    /**
     Injects this activity's members once, when its context becomes available.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            e injector = ((e) (this.S1()));
            // Casting to MainActivity means this base only supports that subclass.
            MainActivity mainActivity = (MainActivity) i.a(this);
            injector.z(mainActivity);
        }
    }

    @Override
    public final Object S1() {
        return this.N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Whatever the static helper returns for this activity and the superclass factory becomes
        // the default factory for its view models.
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @com.valsafen.android.internal.n.i
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // By now the members are injected, because the context-available listener ran inside
        // super.onCreate.
        initLifecycleHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            // Skipped when onCreate never stored a helper.
            lifecycleHelper.a();
        }
    }
}
