package com.valsafen.android.internal.fl0;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Service component manager of the relocated Hilt runtime, delegating to the real (final)
 * ServiceComponentManager.
 */
public final class o implements com.valsafen.android.internal.ol0.c<Object> {
    private final ServiceComponentManager delegate;

    public o(Service service) {
        this.delegate = new ServiceComponentManager(service);
    }

    @Override
    public Object S1() {
        return delegate.generatedComponent();
    }

    /** Implemented by the singleton component (ServiceComponentBuilderEntryPoint). */
    public interface a extends ServiceComponentManager.ServiceComponentBuilderEntryPoint {
    }
}
