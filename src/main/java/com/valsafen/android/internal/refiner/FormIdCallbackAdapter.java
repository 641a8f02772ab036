/*
 * Wraps a one-argument callback: invoke casts its argument to String, hands it to k0.p under the
 * name formId, forwards it to the wrapped callback, and returns k2.a whatever the callback
 * returned.
 */
package com.valsafen.android.internal.refiner;

import com.valsafen.android.internal.dt0.k0;
import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.es0.k2;

import kotlin.jvm.functions.Function1;

public final class FormIdCallbackAdapter extends m0 implements Function1 {
    public final Function1 callback;

    public FormIdCallbackAdapter(Function1 function1) {
        super(1);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        k0.p(str, "formId");
        this.callback.invoke(str);
        return k2.a;
    }
}
