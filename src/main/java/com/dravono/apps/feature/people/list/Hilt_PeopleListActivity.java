/*
 * Base activity that lazily builds one component manager per instance, uses the object it supplies
 * to inject the concrete PeopleListActivity once, and ties a view-model-scoped holder to the
 * activity lifecycle. The constructor registers a context-available listener, so injection runs
 * when a context first exists. onCreate sets up the holder only when the application is an ol0.c,
 * and onDestroy releases it. N0() and S1() share the lazily created componentManager.
 */
package com.dravono.apps.feature.people.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.AbstractNavActivity;
import com.dravono.apps.core.ui.base.BaseViewModel;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.injection.m0;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;
import com.valsafen.android.internal.peoplelist.PeopleListActivityInjector;

public abstract class Hilt_PeopleListActivity<S extends m0, VM extends BaseViewModel<S>> extends AbstractNavActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
    /**
     * Lock object used only by N0(), so that concurrent first calls create a single manager.
     */
    private final Object componentLock = new Object();

    /**
     * Stays null unless the application is an ol0.c, which is why onDestroy checks it before use.
     */
    private l viewModelComponent;
    /**
     * Volatile so that the unlocked read in N0() sees a fully built manager.
     */
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    /**
     * Set before the injector call, so a second inject() call does nothing.
     */
    private boolean injected = false;

    private void registerContextListener() {
        // Registered from the constructor, so injection is tied to context availability rather
        // than to a later lifecycle call.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    private void initViewModelComponent() {
        if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
            viewModelComponent = N0().b();
            // Creation extras are handed over only when the holder's c() check passes.
            if (viewModelComponent.c()) {
                this.viewModelComponent.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops a second thread from creating another one.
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
     * Overridable hook that N0() calls at most once per instance.
     */
    protected com.valsafen.android.internal.fl0.a createComponentManager() {
        return new com.valsafen.android.internal.fl0.a(this);
    }

    // Injects dependencies once, when the context first becomes available.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PeopleListActivityInjector) S1()).inject((PeopleListActivity) i.a(this));
        }
    }

    @Override
    public final Object S1() {
        // Goes through N0(), so the first call here also creates the manager.
        return N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in to el0.a.a rather than discarded.
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    Hilt_PeopleListActivity() {
        registerContextListener();
    }

    @Override
    @com.valsafen.android.internal.n.i
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModelComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is copied to a local, and a() is called only if onCreate set the holder.
        l viewModelComponentHolder = this.viewModelComponent;
        if (viewModelComponentHolder != null) {
            viewModelComponentHolder.a();
        }
    }
}
