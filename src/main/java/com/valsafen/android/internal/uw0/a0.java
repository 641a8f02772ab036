package com.valsafen.android.internal.uw0;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * kotlinx.coroutines CoroutineDispatcher under its relocated name; forwards to the dispatcher it
 * is given (the app's IoDispatcher binding gives Dispatchers.IO).
 */
public class a0 extends CoroutineDispatcher {
    private final CoroutineDispatcher delegate;

    public a0(CoroutineDispatcher delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return delegate.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        delegate.dispatch(context, block);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
