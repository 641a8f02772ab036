package com.valsafen.android.internal.fl0;

import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * View component manager of the relocated Hilt runtime, delegating to the real (final)
 * ViewComponentManager.
 */
public final class p implements com.valsafen.android.internal.ol0.c<Object> {
    private final ViewComponentManager delegate;

    public p(View view, boolean hasFragmentBindings) {
        this.delegate = new ViewComponentManager(view, hasFragmentBindings);
    }

    @Override
    public Object S1() {
        return delegate.generatedComponent();
    }

    /** Implemented by the activity component (ViewComponentBuilderEntryPoint). */
    public interface b extends ViewComponentManager.ViewComponentBuilderEntryPoint {
    }

    /** Implemented by the fragment component (ViewWithFragmentComponentBuilderEntryPoint). */
    public interface c extends ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint {
    }
}
