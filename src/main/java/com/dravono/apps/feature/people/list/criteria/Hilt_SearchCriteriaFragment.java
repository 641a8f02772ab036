/*
 * Base fragment that wraps its context once, lazily builds a component manager and injects the
 * concrete SearchCriteriaFragment once on attach. Both onAttach overloads follow the same order:
 * superclass attach, initBaseContext, then inject(). The Activity overload also checks a repeat
 * attach against the stored wrapper. getContext and onGetLayoutInflater hand out the wrapped
 * context, and the view model factory is layered over the superclass one.
 */
package com.dravono.apps.feature.people.list.criteria;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmFragment;
import com.valsafen.android.internal.criteria.SearchCriteriaFragmentInjector;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;
import com.valsafen.android.internal.zk0.a;

public abstract class Hilt_SearchCriteriaFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements d {
    private final Object componentLock = new Object();

    /**
     * Built once by initBaseContext and returned by getContext from then on.
     */
    private ContextWrapper baseContext;
    /**
     * Lets getContext keep returning the wrapper even after the superclass context becomes null.
     */
    private boolean hasBaseContext;
    /**
     * Volatile so that the unlocked read in N0() sees a fully built manager.
     */
    private volatile g componentManager;
    /**
     * Set before the injector call, so a later attach does not inject again.
     */
    private boolean injected = false;

    // Injects dependencies once, on the first attach.
    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SearchCriteriaFragmentInjector) S1()).inject((SearchCriteriaFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before inject(), so baseContext is already set when injection happens.
        initBaseContext();
        inject();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // On the first attach baseContext is null and the condition holds. On a later attach, g.d
        // of the stored wrapper must be the same activity instance.
        f.d(baseContext == null || g.d(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initBaseContext();
        inject();
    }

    private void initBaseContext() {
        // Only the first call builds the wrapper. Later calls, including those from the second
        // onAttach overload, keep it.
        if (this.baseContext == null) {
            this.baseContext = g.b(super.getContext(), this);
            this.hasBaseContext = a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return N0().S1();
    }

    @Override
    public final g N0() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Second null test inside the lock stops two threads from both creating a manager.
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

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the context from g.c, so views inflated through it use that
        // context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(g.c(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override
    public Context getContext() {
        // Null only when the superclass has no context and hasBaseContext is false. For example,
        // after detach with hasBaseContext true, the stored wrapper is still returned.
        if (super.getContext() == null && !this.hasBaseContext) {
            return null;
        }
        initBaseContext();
        return this.baseContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses el0.a.b, the fragment counterpart of the activity's el0.a.a call, over the
        // superclass factory.
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }
}
