/*
 * Abstract base for ParticipantsFragment that wraps its context when attached and then injects the
 * concrete fragment through ParticipantsFragmentInjector, obtained from S1(). S1() delegates to
 * one g instance that N0() creates lazily and reuses. getContext() and onGetLayoutInflater() hand
 * out the wrapped context instead of the host's, and the default ViewModel factory is routed
 * through el0.a.b.
 */
package com.dravono.apps.feature.chat.participants;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.DefaultFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_ParticipantsFragment extends DefaultFragment implements d {
    private ContextWrapper contextWrapper;
    private boolean allowNullContext;
    /**
     * Volatile so N0() can test it without the lock and still see a finished instance.
     */
    private volatile g componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Marked before injectParticipantsFragment runs, so a throwing injection is not attempted a
     * second time.
     */
    private boolean injected = false;

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Passes only when no wrapper exists yet or g.d of the existing wrapper is this same
        // activity.
        f.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            // Both fields are set together from the first host context, and later calls skip this
            // block.
            this.contextWrapper = g.b(super.getContext(), this);
            this.allowNullContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        // Double-checked locking: the outer check avoids locking after creation, and the inner one
        // stops two threads from each building an instance.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    // Without a host context, returns null unless allowNullContext is set.
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // When allowNullContext is true, a null host context still leads to initContext() and the
        // stored wrapper is returned.
        if (super.getContext() == null && !this.allowNullContext) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Used only by N0(), which calls it at most once per fragment.
     */
    protected g createComponentManager() {
        return new g(this);
    }

    // Injects members only once per instance.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((com.valsafen.android.internal.chat.inject.ParticipantsFragmentInjector) S1()).injectParticipantsFragment((ParticipantsFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning keeps the parent inflater as it was while views inflated here get the context
        // from g.c.
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }
}
