/*
 * Base of MyMeetingsFragment that supplies a wrapped context and injects fields when the fragment
 * attaches. Each onAttach overload creates the wrapper on its first call and then calls inject.
 * The injected flag keeps injection to one run even when both overloads are called. N0 builds the
 * component manager lazily, S1 reads from it, and inject casts the result of S1 to
 * MyMeetingsFragmentInjector.
 */
package com.dravono.apps.feature.myvisits.meet.meeting;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.dravono.apps.core.ui.base.BaseViewModel;
import com.dravono.apps.core.ui.base.MvvmFragment;
import com.valsafen.android.internal.dayheader.MyMeetingsFragmentInjector;
import com.valsafen.android.internal.fl0.g;
import com.valsafen.android.internal.ol0.d;
import com.valsafen.android.internal.ol0.f;

/** Base of the meetings list that wraps the fragment context and injects once on attach. */
public abstract class Hilt_MyMeetingsFragment<S, VM extends BaseViewModel<S>> extends MvvmFragment<S, VM> implements d {
    private ContextWrapper contextWrapper;
    private boolean useFallbackContext;
    /**
     * volatile, so the double-checked creation in N0 hands other threads a fully built object.
     */
    private volatile g componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // The condition passed here holds only when there is no wrapper yet or g.d of the wrapper
        // is this same activity.
        f.d(wrapper == null || g.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    private void initContext() {
        // The wrapper and the fallback flag are computed once and then reused, because nothing
        // resets the wrapper.
        if (contextWrapper == null) {
            contextWrapper = g.b(super.getContext(), this);
            useFallbackContext = com.valsafen.android.internal.zk0.a.a(super.getContext());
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
                    componentManager = new g(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // Returns null while detached unless the fallback flag was set on attach; otherwise it
        // makes sure the wrapper exists and returns it.
        if (super.getContext() == null && !useFallbackContext) {
            return null;
        }
        initContext();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return com.valsafen.android.internal.el0.a.b(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting, so a second onAttach call does nothing.
        if (!injected) {
            injected = true;
            ((MyMeetingsFragmentInjector) S1()).inject((MyMeetingsFragment) com.valsafen.android.internal.ol0.i.a(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(g.c(inflater, this));
    }
}
