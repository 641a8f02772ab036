/*
 * Abstract paging-list fragment base that, once attached, builds a wrapped context and then
 * injects the concrete ProgramSpeakersFragment a single time. The component used for injection
 * comes from S1, which asks a per-instance manager that N0 creates lazily under a lock. The
 * onAttach overloads share one path: initContext first, then injectIfNeeded. getContext,
 * onGetLayoutInflater and getDefaultViewModelProviderFactory then route through that wrapper and
 * manager.
 */
package com.dravono.apps.feature.sessions.details.speakers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.list.PagingListFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.hd0.b;
import com.valsafen.android.internal.i50.d;
import com.valsafen.android.internal.i50.e;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_ProgramSpeakersFragment<T, S extends e<T>, VM extends d<T, S>> extends PagingListFragment<T, S, VM> implements com.valsafen.android.internal.ol0.d {
    /**
     * Volatile, paired with the lock in N0, so threads that skip the lock still see a completely
     * constructed manager.
     */
    private volatile g componentManager;
    private ContextWrapper contextWrapper;
    private final Object componentManagerLock = new Object();
    /**
     * Result of zk0.a.a on the base context, recorded once; it lets getContext return the wrapper
     * even when super.getContext() is null.
     */
    private boolean contextInjected;
    /**
     * Per-instance guard; true from the moment injection starts.
     */
    private boolean injected = false;

    public Hilt_ProgramSpeakersFragment() {
    }

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper current = this.contextWrapper;
        // Passes when this is the first attach or when g.d applied to the existing wrapper yields
        // the same activity; a different activity makes the condition false.
        f.d(current == null || g.d(current) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectIfNeeded();
    }

    private void initContext() {
        if (this.contextWrapper == null) {
            // Uses the superclass context on purpose: calling this.getContext() here would loop
            // back into initContext while contextWrapper is null.
            this.contextWrapper = g.b(super.getContext(), this);
            this.contextInjected = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Flipping the flag before calling w0 means any attach that happens during or after
            // injection skips it.
            this.injected = true;
            ((b) S1()).w0((ProgramSpeakersFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public Context getContext() {
        // Returns null only when there is no base context and contextInjected is false; otherwise
        // it lazily creates and returns the wrapper.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }

    @Override
    public final g N0() {
        // Double-checked locking: the second null test inside the synchronized block keeps a
        // single manager per fragment.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected g createComponentManager() {
        return new g(this);
    }
}
