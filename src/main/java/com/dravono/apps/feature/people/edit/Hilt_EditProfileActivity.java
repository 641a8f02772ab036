/*
 * Sets up dependency injection for the profile-editing activity. The constructor registers a
 * context listener whose callback runs inject(), which passes the concrete EditProfileActivity to
 * the object from S1() through E, once per instance. N0() lazily builds one component manager
 * under a lock, and S1(), inject() and injectIfNeeded() all go through it. After the superclass
 * onCreate, injectIfNeeded() keeps the holder from N0().b() when the application implements ol0.c,
 * and onDestroy() calls a() on that holder if one was stored.
 */
package com.dravono.apps.feature.people.edit;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmActivity;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.q0;

public abstract class Hilt_EditProfileActivity<S, VM extends BaseViewModel<S>> extends MvvmActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
    /**
     * Volatile, so that a thread skipping the lock in N0() sees a fully built manager.
     */
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    private l viewModelHolder;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injection, so repeated context callbacks inject only once.
     */
    private boolean injected = false;

    Hilt_EditProfileActivity() {
        // The listener must exist before onCreate, because androidx dispatches context-available
        // listeners during super.onCreate, so injection happens before injectIfNeeded() runs.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_EditProfileActivity.this.inject();
            }
        });
    }

    private void injectIfNeeded() {
        // When the application is not an ol0.c, no holder is stored and viewModelHolder stays
        // null.
        if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
            l viewModelHolder = N0().b();
            this.viewModelHolder = viewModelHolder;
            // Creation extras are handed over only when c() reports true.
            if (viewModelHolder.c()) {
                this.viewModelHolder.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes the superclass factory through el0.a.a together with this activity.
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @i
    protected void onCreate(@q0 Bundle bundle) {
        super.onCreate(bundle);
        injectIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        l viewModelHolder = this.viewModelHolder;
        // A null check is needed because the holder is set only in the ol0.c case.
        if (viewModelHolder != null) {
            viewModelHolder.a();
        }
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        // The outer check skips locking once the manager exists, and the inner check stops two
        // racing threads from each creating one.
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
     * Protected so that a subclass can supply a different manager.
     */
    protected com.valsafen.android.internal.fl0.a createComponentManager() {
        return new com.valsafen.android.internal.fl0.a(this);
    }

    protected void inject() {
        if (!this.injected) {
            // Setting the flag before the call means a re-entrant inject() does nothing.
            this.injected = true;
            ((com.valsafen.android.internal.qb0.b) S1()).E((EditProfileActivity) com.valsafen.android.internal.ol0.i.a(this));
        }
    }
}
