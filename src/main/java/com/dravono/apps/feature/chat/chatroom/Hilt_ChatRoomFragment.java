/*
 * Injects a ChatRoomFragment when it attaches to a host. Both onAttach overloads share
 * initializeComponentContext and inject, each guarded so it acts once. The component manager is
 * created lazily under a private lock. The stored wrapper replaces the host context in getContext
 * and in the layout inflater, and the view-model factory is derived from the framework default.
 */
package com.dravono.apps.feature.chat.chatroom;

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

public abstract class Hilt_ChatRoomFragment extends DefaultFragment implements d {
    private ContextWrapper componentContext;
    private volatile g componentManager;
    private boolean hasEarlyContext;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    @Override // androidx.fragment.app.Fragment
    @i
    public void onAttach(Context context) {
        // In androidx this call also invokes the Activity overload when the host is an activity.
        // Initialization then happens there, and the two calls below find their guards already
        // set.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Checks that a wrapper from an earlier attach still belongs to this activity, because
        // initializeComponentContext will not replace it.
        f.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Only the first call with a null wrapper builds it and records hasEarlyContext. Both
            // values then stay fixed for the instance.
            this.componentContext = g.b(super.getContext(), this);
            this.hasEarlyContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With no host and no early context, null is returned. Otherwise the wrapper is built if
        // needed and returned.
        if (super.getContext() == null && !this.hasEarlyContext) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected g createComponentManager() {
        return new g(this);
    }

    // Injects this fragment through the generated component, only once.
    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so onAttach running twice still injects one time.
        this.injected = true;
        ((com.valsafen.android.internal.y70.m) S1()).Q((ChatRoomFragment) com.valsafen.android.internal.ol0.i.a(this));
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // A clone is used so the inflater returned by super stays untouched, while this fragment's
        // views inflate with the context from g.c.
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }
}
