/*
 * Base for AudioRoundtableRendererFragment that, on first attach, builds a context wrapper and
 * then injects the concrete fragment through a0 on the object returned by S1(). Each onAttach
 * overload calls initContextWrapper before injectIfNeeded, so injection never runs before the
 * wrapper exists. The manager behind N0() is created lazily and only once. After attach,
 * getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory return the wrapper, a
 * cloned inflater and the factory from el0.a.b instead of the plain defaults.
 */
package com.dravono.apps.feature.chat.video.render;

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
import com.valsafen.android.internal.s80.c;

public abstract class Hilt_AudioRoundtableRendererFragment extends DefaultFragment implements d{
    private ContextWrapper contextWrapper;
    // When set, getContext() still hands out the wrapper after the fragment lost its host context.
    private boolean keepContextWhenDetached;
    /**
     * Volatile so the lock-free first read in N0() only ever sees a manager that has been fully
     * constructed.
     */
    private volatile g componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Requires that a repeated attach maps the stored wrapper, via g.d, to the same activity.
        // A null wrapper, as on the first attach, always passes.
        f.d(wrapper == null || g.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.injectIfNeeded();
    }

    /**
     * The null check makes the first host context decide both the wrapper and
     * keepContextWhenDetached; every later call leaves them unchanged.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = g.b(super.getContext(), this);
            this.keepContextWhenDetached = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }

    }

    @Override
    public final Object S1() {
        return this.N0().S1();
    }

    @Override
    public final g N0() {
        // The outer check avoids locking once the manager exists; the inner check, under the lock,
        // keeps two racing threads from each creating one.
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public Context getContext() {
        // Null comes back only when there is no host context and keepContextWhenDetached is false;
        // in every other case the wrapper is built if needed and returned.
        if (super.getContext() == null && !this.keepContextWhenDetached) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected g createComponentManager() {
        return new g(this);
    }

    protected void injectIfNeeded() {
        // Setting the flag first means the nested onAttach(Activity) reached from
        // super.onAttach(context) injects once, and the outer call then skips it.
        if (!this.injected) {
            this.injected = true;
            ((c)this.S1()).a0((AudioRoundtableRendererFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the context from g.c, so this fragment's views are inflated
        // against it rather than the host's.
        return inflater.cloneInContext(g.c(inflater, this));
    }
}
