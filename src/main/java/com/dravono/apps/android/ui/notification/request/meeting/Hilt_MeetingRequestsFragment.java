/*
 * Attaches this fragment to a context and hands the fragment, cast to MeetingRequestsFragment, to
 * the object that S1 returns. Both onAttach overloads call initContextWrapper and then
 * injectFragment. The wrapper is therefore built once from the base context, and the call through
 * S1 runs at most once per instance. S1 delegates to N0, which creates the component manager
 * lazily under componentManagerLock. The context, the view-model factory and the layout inflater
 * are each routed through helper calls that receive this fragment.
 */
package com.dravono.apps.android.ui.notification.request.meeting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.android.ui.notification.request.BaseRequestsFragment;
import com.valsafen.android.internal.i00.g;
import com.valsafen.android.internal.i00.h;
import com.valsafen.android.internal.k00.b;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_MeetingRequestsFragment<S extends h<?>, VM extends g<?, S>> extends BaseRequestsFragment<S, VM> implements d {
    private ContextWrapper contextWrapper;
    private boolean allowNullContext;
    private volatile com.valsafen.android.internal.fl0.g componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // The condition is true on the first attach, when the wrapper is still null. It is also
        // true when the existing wrapper maps back to this same activity. Any other case is the
        // one the message describes: a second attach with a different Context.
        f.d(wrapper == null || com.valsafen.android.internal.fl0.g.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    private void initContextWrapper() {
        // Because of the null check, the wrapper and allowNullContext are fixed at the first
        // attach, and later attaches reuse them.
        if (this.contextWrapper == null) {
            this.contextWrapper = com.valsafen.android.internal.fl0.g.b(super.getContext(), this);
            this.allowNullContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    protected void injectFragment() {
        // The flag is set before the call. A second onAttach therefore skips the call, and so does
        // a retry after the call throws.
        if (!this.injected) {
            this.injected = true;
            ((b) S1()).b((MeetingRequestsFragment)
                    com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public Context getContext() {
        // When the base context is gone and allowNullContext is false, null is returned instead of
        // the old wrapper.
        if (super.getContext() == null && !this.allowNullContext) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned so that inflated views get the context from fl0.g.c, not the base
        // inflater's context.
        return inflater.cloneInContext(com.valsafen.android.internal.fl0.g.c(inflater, this));
    }

    @Override
    public final com.valsafen.android.internal.fl0.g N0() {
        // Double-checked locking: the volatile field lets the lock be skipped once the manager
        // exists, and the second check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected com.valsafen.android.internal.fl0.g createComponentManager() {
        return new com.valsafen.android.internal.fl0.g(this);
    }
}
