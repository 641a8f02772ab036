/*
 * Base for the conversation list fragment that wraps its host context, lazily builds one component
 * manager and injects the fragment's members once on attach. Both onAttach overloads run
 * ensureContextWrapper and then injectIfNeeded. Since the androidx Fragment.onAttach(Context)
 * calls the Activity overload when a host activity exists, the second pass finds the wrapper built
 * and injected already true. getContext returns the wrapper instead of the raw context, and
 * onGetLayoutInflater clones the inflater into the context from g.c.
 */
package com.dravono.apps.android.ui.conversation.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.tz.c;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_ConversationsFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements d {
    /**
     * Built on first attach and never reset, so it stays bound to the first context the fragment
     * was given.
     */
    private ContextWrapper contextWrapper;
    /**
     * Holds the result of a.a on the raw context at the moment the wrapper was made; getContext
     * reads it once the raw context is null.
     */
    private boolean contextAvailable;

    private volatile g componentManager;
    private final Object componentLock = new Object();
    
    /**
     * Set before injecting, so the second onAttach pass and any reattach skip injection.
     */
    private boolean injected = false;

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition holds on first attach, when no wrapper exists yet, or when the wrapper's
        // activity is this one; a fragment instance moved to a different activity fails it.
        f.d(
                wrapper == null || g.d(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // Both fields are written together and only while the wrapper is null, so later calls
            // keep the values from the first context.
            contextWrapper = g.b(super.getContext(), this);
            contextAvailable = a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g createComponentManager() {
        return new g(this);
    }

    @Override
    public Context getContext() {
        // Null only when there is no raw context and the flag is false; otherwise the wrapper is
        // built if needed and returned, even after detach.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     Injects this fragment's members once, when it is attached.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            c injector = ((c) (this.S1()));
            ConversationsFragment conversationsFragment = (ConversationsFragment) com.valsafen.android.internal.ol0.i.a(this);
            injector.a1(conversationsFragment);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the inflater's settings but swaps its context, so views inflated by
        // this fragment get the context from g.c.
        return inflater.cloneInContext(g.c(inflater, this));
    }
}
