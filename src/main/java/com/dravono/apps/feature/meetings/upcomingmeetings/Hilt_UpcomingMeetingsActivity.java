/*
 * Injects the upcoming-meetings screen's dependencies and ties a per-activity component manager to
 * its lifecycle. The constructor registers a context-available listener that runs injectActivity
 * once. That method casts the object returned through N0().S1() to UpcomingMeetingsInjector and
 * hands it the concrete activity. onCreate then fetches the view-model component manager, and
 * onDestroy calls a() on it. N0 builds the shared component manager lazily behind a lock, so any
 * of these paths may create it first.
 */
package com.dravono.apps.feature.meetings.upcomingmeetings;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmActivity;
import com.valsafen.android.internal.fl0.l;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.q0;
import com.valsafen.android.internal.upcomingmeetings.UpcomingMeetingsInjector;

public abstract class Hilt_UpcomingMeetingsActivity<S, VM extends BaseViewModel<S>> extends MvvmActivity<S, VM> implements com.valsafen.android.internal.ol0.d {
    /**
     * Set in onCreate so that onDestroy can call a() on the same instance. It stays null when the
     * application check fails, and onDestroy tolerates that.
     */
    private l viewModelComponentManager_;
    /**
     * Volatile so the unlocked first read in N0 sees a fully published instance.
     */
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    private final Object componentLock = new Object();
    /**
     * Makes injectActivity idempotent, so a second context-available dispatch injects nothing.
     */
    private boolean injected = false;

    Hilt_UpcomingMeetingsActivity() {
        registerInjector();
    }

    private void registerInjector() {
        // The listener fires from ComponentActivity.onCreate before it returns, so fields are
        // injected before any subclass code that runs after super.onCreate.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UpcomingMeetingsActivity.this.injectActivity();
            }
        });
    }

    private void inject() {
        // Apps whose Application is not an ol0.c get no view-model component manager, so
        // onDestroy's null check becomes the exit path.
        if (!(getApplication() instanceof com.valsafen.android.internal.ol0.c)) {
            return;
        }
        l componentManager = N0().b();
        this.viewModelComponentManager_ = componentManager;
        // The default creation extras are passed in only when c() reports true.
        if (componentManager.c()) {
            this.viewModelComponentManager_.d(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @i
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
        // Double-checked locking: the fast path skips the lock once set, and the second check
        // stops two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    protected void injectActivity() {
        if (this.injected) {
            return;
        }
        // The flag is raised before the cast, so a failing cast or inject call is not retried.
        this.injected = true;
        ((UpcomingMeetingsInjector) S1()).inject((UpcomingMeetingsActivity) com.valsafen.android.internal.ol0.i.a(this));
    }
}
