package com.valsafen.android.internal.errors;

import java.lang.reflect.InvocationTargetException;

public abstract class ReflectiveCall {

    // Rethrows the original cause instead of the reflection wrapper.
    public Object invoke() throws Throwable {
        try {
            return perform();

        } catch (InvocationTargetException throwable) {
            // The caller gets the exception the invoked member threw, not the reflection wrapper
            // around it.
            throw throwable.getTargetException();
        }
    }

    /**
     * Any throwable other than InvocationTargetException thrown here reaches the caller of invoke
     * unchanged.
     */
    protected abstract Object perform() throws Throwable;
}
