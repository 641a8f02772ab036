/*
 * Injects a MessageMenuFragment, which extends the bottom-sheet menu base, when it attaches.
 * Attaching builds one component context wrapper and injects once, through the object S1 gets from
 * the lazily created component manager. A host change after the first attach makes the
 * onAttach(Activity) condition false. getContext and the inflater then use the wrapper, and the
 * view-model factory comes from the framework default.
 */
package com.dravono.apps.feature.chat.chatroom;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.y70.w;

public abstract class Hilt_MessageMenuFragment extends BottomSheetMenuFragment implements d {
    private ContextWrapper componentContext;
    private volatile g componentManager;
    private boolean hasEarlyContext;
    private boolean injected = false;
    private final Object componentManagerLock = new Object();

    @Override // androidx.fragment.app.Fragment
    @i
    public void onAttach(Context context) {
        // super.onAttach comes first so the host context exists when initializeComponentContext
        // reads it.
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
        // The condition is true on the first attach, when no wrapper exists, or when g.d of the
        // existing wrapper is this same activity.
        f.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is built once and later attaches reuse it. That is why
            // onAttach(Activity) compares it against the new activity.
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
        // The volatile read avoids locking after creation, and the inner re-check ensures only one
        // manager is created per fragment.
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

    // Injects this fragment through the generated component, only once.
    protected void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the cast and call, so reaching inject from both onAttach
        // overloads injects just once.
        this.injected = true;
        ((w) S1()).B0((MessageMenuFragment) com.valsafen.android.internal.ol0.i.a(this));
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null only when the host context is gone and hasEarlyContext is false. Otherwise
        // callers get the wrapper, not the host.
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

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return onGetLayoutInflater.cloneInContext(g.c(onGetLayoutInflater, this));
    }
}
