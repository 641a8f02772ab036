/*
 * Wraps a carousel fragment so that attaching builds a ContextWrapper once and then injects this
 * instance, as a PeopleCarouselFragment, through the object S1 returns. The wrapper, the
 * disableGetContextFix flag and the component manager are created once and reused across later
 * attaches. getContext, the default ViewModel factory and the layout inflater are routed through
 * the wrapper or static helpers instead of the plain fragment values.
 */
package com.dravono.apps.feature.people;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.carousel.CarouselContentFragment;
import com.dravono.apps.core.ui.base.carousel.CarouselFragment;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.n.i;
import com.valsafen.android.internal.n.l0;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;

public abstract class Hilt_PeopleCarouselFragment<T extends CarouselContentFragment<?, ?>> extends CarouselFragment<T> implements d {
    private ContextWrapper contextWrapper;
    private boolean disableGetContextFix;
    private volatile g componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Stays true once set and nothing here resets it, so a fragment that detaches and reattaches
     * is not injected again.
     */
    private boolean injected = false;

    @Override
    @i
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    @i
    @l0
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Reattachment is accepted only for the same activity. The condition is true on a first
        // attach, while contextWrapper is still null, or when g.d of the stored wrapper is this
        // activity by reference.
        f.d(contextWrapper == null
                        || g.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context!" +
                        " Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    private void initContextWrapper() {
        // Later attaches skip this block and reuse the wrapper and flag from the first context.
        if (contextWrapper == null) {
            contextWrapper = g.b(super.getContext(), this);
            disableGetContextFix = com.valsafen.android.internal.zk0.a.a(super.getContext());
        }
    }

    @Override
    public final Object S1() {
        return this.N0().S1();
    }

    @Override
    public final g N0() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected g createComponentManager() {
        return new g(this);
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((com.valsafen.android.internal.nb0.c) this.S1()).b0((PeopleCarouselFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach, super.getContext() is null. With the flag false this returns
        // null; with it true it returns the wrapper kept from the earlier attach, since the flag
        // is only set together with the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone uses the context from g.c, so views this fragment inflates see that context
        // instead of the parent inflater's.
        return inflater.cloneInContext(g.c(inflater, this));
    }
}
