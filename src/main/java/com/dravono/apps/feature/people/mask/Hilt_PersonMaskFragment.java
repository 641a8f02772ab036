/*
 * Supplies the context wrapping and one-time injection for the person-mask screen, on top of the
 * generic MVVM fragment. onAttach builds a context wrapper through initContext and then calls
 * inject. inject casts the object from S1 to PersonMaskFragmentInjector and passes itself in. S1
 * goes through N0, whose manager is created on first use and shared by every later call. The
 * wrapper then backs getContext and the inflater used for this fragment's views.
 */
package com.dravono.apps.feature.people.mask;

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

public abstract class Hilt_PersonMaskFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements d {
    private ContextWrapper contextWrapper;
    /**
     * Fixed together with contextWrapper on the first wrap, so it reflects the host context
     * present at that point only.
     */
    private boolean contextFromParent;
    private volatile g componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injectionDone = false;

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
        boolean valid = true;
        // A null wrapper means no earlier attach, so valid stays true; after one, g.d on the
        // wrapper must return this very activity, compared by reference.
        if (contextWrapper != null && g.d(contextWrapper) != activity) {
            valid = false;
        }
        f.d(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        // The null check keeps repeat calls, from getContext or a second attach, from replacing
        // the wrapper.
        if (this.contextWrapper == null) {
            this.contextWrapper = g.b(super.getContext(), this);
            this.contextFromParent = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        // Double-checked creation: the lock is taken only while the manager is still null, and the
        // inner check keeps it to a single instance.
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
     * Protected so a subclass can supply its own manager; N0 calls it at most once per fragment.
     */
    protected g createComponentManager() {
        return new g(this);
    }

    @Override
    public Context getContext() {
        // A detached fragment whose first wrap did not set contextFromParent yields null; in every
        // other case the cached wrapper, created on demand, is returned.
        if (super.getContext() == null && !this.contextFromParent) {
            return null;
        }
        initContext();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injectionDone) {
            // Marking injection done before the injector call means a second onAttach skips it.
            this.injectionDone = true;
            ((com.valsafen.android.internal.personmask.PersonMaskFragmentInjector) S1()).injectPersonMaskFragment((PersonMaskFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around the context g.c gives for it and this fragment, so views
        // are inflated with that context and not the raw one.
        return result.cloneInContext(g.c(result, this));
    }
}
