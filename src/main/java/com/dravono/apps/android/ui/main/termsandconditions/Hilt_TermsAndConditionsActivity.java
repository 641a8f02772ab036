/*
 * Base for the terms and conditions activity that injects its members once and holds one lazily
 * created component manager. Injection is driven by a context-available listener added in the
 * constructor, so it runs during super.onCreate, before initLifecycleHelper. onCreate keeps the
 * helper from N0().b() and onDestroy calls a() on it when set. S and VM pass straight through to
 * MvvmActivity.
 */
package com.dravono.apps.android.ui.main.termsandconditions;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmActivity;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.wz.f;

public abstract class Hilt_TermsAndConditionsActivity<S, VM extends BaseViewModel<S>> extends MvvmActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
    private l lifecycleHelper;

    /**
     * Volatile so the null check outside the lock in N0 is only true once the manager is fully
     * built.
     */
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    private final Object componentLock = new Object();

    /**
     * Checked and set by injectIfNeeded; because it is set before the injector call, injection is
     * never retried.
     */
    private boolean injected = false;

    Hilt_TermsAndConditionsActivity() {
        // Adding the listener here guarantees it is in place before onCreate dispatches context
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
            // Only stored on this branch, so onDestroy sees null when the application is of
            // another type.
            l lifecycleHelper = N0().b();
            this.lifecycleHelper = lifecycleHelper;
            if (lifecycleHelper.c()) {
                lifecycleHelper.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object S1() {
        return this.N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed to a static helper, and the activity's view models are
        // created through the factory it returns.
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @i
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Members are already injected at this point, since super.onCreate fired the listener.
        initLifecycleHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lifecycleHelper != null) {
            lifecycleHelper.a();
        }
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        // Double-checked locking creates exactly one manager even if several threads call this at
        // once.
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
            f injector = ((f) (this.S1()));
            // The cast limits this base to TermsAndConditionsActivity.
            TermsAndConditionsActivity termsAndConditionsActivity = (TermsAndConditionsActivity) com.valsafen.android.internal.ol0.i.a(this);
            injector.r(termsAndConditionsActivity);
        }
    }
}
