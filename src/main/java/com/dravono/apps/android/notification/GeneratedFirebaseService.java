/*
 * Injects dependencies into a messaging service before the platform's onCreate runs. A component
 * manager is created lazily, at most once per instance, and generatedComponent delegates to it.
 * injectIfNeeded casts that component to the service injector and injects this instance once,
 * guarded by the injected flag.
 */
package com.dravono.apps.android.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import com.valsafen.android.internal.notification.FirebaseServiceInjector;

public abstract class GeneratedFirebaseService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
    /**
     * volatile so the unlocked first read in componentManager sees a fully constructed manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    GeneratedFirebaseService() {
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((FirebaseServiceInjector) generatedComponent()).injectFirebaseService((FirebaseService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injecting before super.onCreate ensures injected fields are already set when the
        // superclass startup code runs.
        injectIfNeeded();
        super.onCreate();
    }

    @Override
    public final ServiceComponentManager componentManager() {
        // Double-checked locking: the second null check inside the lock keeps two threads from
        // each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called only from componentManager, inside the lock, so subclasses that override it still get
     * a single manager per instance.
     */
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }
}
