/*
 * Base activity for the qualification form. It injects itself once and runs a lifecycle helper.
 * Each constructor registers a listener, so inject runs when the context becomes available.
 * onCreate then calls initHelper, which takes a helper from the lazily created component manager
 * only when the application implements ol0.c. onDestroy calls a() on that helper if one was
 * obtained.
 */
package com.dravono.apps.feature.qualifiers;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.valsafen.android.internal.n.q0;

public abstract class Hilt_QualificationFormActivity extends AppCompatActivity implements com.valsafen.android.internal.ol0.d {
    private com.valsafen.android.internal.fl0.l lifecycleHelper;
    private volatile com.valsafen.android.internal.fl0.a componentManager;
    /**
     * Assigned in each constructor instead of at its declaration, so every added constructor must
     * set it, or the final field is left unassigned.
     */
    private final Object componentManagerLock;
    private boolean injectionDone;

    private void initHelper() {
        // With any other Application type, no helper is fetched, lifecycleHelper stays null, and
        // onDestroy skips it.
        if (getApplication() instanceof com.valsafen.android.internal.ol0.c) {
            com.valsafen.android.internal.fl0.l holder = N0().b();
            this.lifecycleHelper = holder;
            // The default view-model creation extras are passed to d only when c() reports true.
            if (holder.c()) {
                this.lifecycleHelper.d(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final com.valsafen.android.internal.fl0.a N0() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    Hilt_QualificationFormActivity() {
        this.componentManagerLock = new Object();
        this.injectionDone = false;
        // Registering in the constructor gives inject a listener that is in place before the
        // activity's context exists.
        registerContextListener();
    }

    Hilt_QualificationFormActivity(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injectionDone = false;
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Injection comes from this callback and not from onCreate, so it happens once the
                // context is available and is guarded against repeats by injectionDone.
                Hilt_QualificationFormActivity.this.inject();
            }
        });
    }

    protected com.valsafen.android.internal.fl0.a createComponentManager() {
        return new com.valsafen.android.internal.fl0.a(this);
    }

    protected void inject() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((com.valsafen.android.internal.qualifiers.QualificationFormActivityInjector) S1()).inject((QualificationFormActivity) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Unlike the fragment bases, this wraps the superclass factory with el0.a.a rather than
        // el0.a.b.
        return com.valsafen.android.internal.el0.a.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @com.valsafen.android.internal.n.i
    protected void onCreate(@q0 Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHelper();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.valsafen.android.internal.fl0.l holder = this.lifecycleHelper;
        // Null when onCreate never ran initHelper or the application is not an ol0.c.
        if (holder != null) {
            holder.a();
        }
    }
}
