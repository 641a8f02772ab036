/*
 * Base for the conversation list activity that injects the activity's members once and ties the
 * activity to a single, lazily built component manager. The constructor registers a
 * context-available listener, so injection runs inside the first super.onCreate, before
 * initLifecycleHelper. onCreate then stores the helper returned by N0().b(), and onDestroy calls
 * a() on it. S1 and N0 both go through componentManager, which is created on first use under
 * componentLock.
 */
package com.dravono.apps.android.ui.conversation.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultActivity;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;

public abstract class Hilt_ConversationsActivity extends DefaultActivity implements com.valsafen.android.internal.ol0.d {
    private l lifecycleHelper;

    /**
     * Volatile so a thread that reads it as non-null outside the lock also sees a fully built
     * manager.
     */
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    private final Object componentLock = new Object();

    /**
     * Set before the injector runs, so every later call is a no-op, even if that first injection
     * threw.
     */
    private boolean injected = false;

    Hilt_ConversationsActivity() {
        // Must run in the constructor: the listener has to be registered before onCreate
        // dispatches context availability, or injection would never happen.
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
            // The field is only assigned on this branch, so onDestroy skips the release call when
            // the application is not of that type.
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
            com.valsafen.android.internal.tz.a injector = ((com.valsafen.android.internal.tz.a) (this.S1()));
            // The cast to the concrete subclass means only a ConversationsActivity can be injected
            // through this base.
            ConversationsActivity conversationsActivity = (ConversationsActivity) i.a(this);
            injector.h(conversationsActivity);
        }
    }

    @Override
    public final Object S1() {
        return this.N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to a static helper, and its result replaces the
        // default, so view models from the default provider go through it.
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @com.valsafen.android.internal.n.i
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, by which point the listener has already injected the members.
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
        // Double-checked locking: the unlocked read avoids taking the lock on every call, and the
        // second check stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Protected so a subclass can supply another manager; N0 calls it at most once per activity.
     */
    protected com.valsafen.android.internal.fl0.a createComponentManager() {
        return new com.valsafen.android.internal.fl0.a(this);
    }
}
