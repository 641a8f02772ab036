/*
 * Activity base that registers, in its constructor, a listener that calls injectActivity once a
 * context becomes available. In onCreate it then fetches a holder from the component manager, but
 * only when the Application is an ol0.c instance. It passes the default creation extras to that
 * holder when c() is true, and calls a() on the holder in onDestroy. N0 lazily creates one
 * component manager per activity, and S1 delegates to it.
 */
package com.dravono.apps.android.ui.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultActivity;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.ol0.i;

public abstract class Hilt_SplashActivity extends DefaultActivity implements com.valsafen.android.internal.ol0.d {
    private l viewModelHolder;
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    Hilt_SplashActivity() {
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

    private void injectViewModelIfNeeded() {
        // Returning early leaves viewModelHolder null, and onDestroy checks for that.
        if (!(getApplication() instanceof com.valsafen.android.internal.ol0.c)) {
            return;
        }
        this.viewModelHolder = N0().b();
        if (this.viewModelHolder.c()) {
            this.viewModelHolder.d(getDefaultViewModelCreationExtras());
        }
    }

    protected void injectActivity() {
        // The flag makes the call run once, even if the listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((com.valsafen.android.internal.o00.b) S1()).I((SplashActivity)
                    i.a(this));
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

    @Override
    @com.valsafen.android.internal.n.i
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectViewModelIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is null when the Application check in injectViewModelIfNeeded failed.
        if (this.viewModelHolder != null) {
            this.viewModelHolder.a();
        }
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        // The volatile read skips locking after creation, and the recheck inside the lock stops a
        // second manager from being built.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected com.valsafen.android.internal.fl0.a createComponentManager() {
        return new com.valsafen.android.internal.fl0.a(this);
    }
}
