/*
 * Adapts a two-argument callback: invoke casts the first argument to String, passes both arguments
 * to k0.p with their names, then forwards them unchanged to the wrapped callback and returns k2.a.
 */
package com.valsafen.android.internal.refiner;

import com.valsafen.android.internal.dt0.k0;
import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.es0.k2;

import kotlin.jvm.functions.Function2;

public final class FormDataCallbackAdapter extends m0 implements Function2 {
    public final Function2 callback;

    public FormDataCallbackAdapter(Function2 function2) {
        super(2);
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        k0.p(str, "formId");
        k0.p(obj2, "formData");
        this.callback.invoke(str, obj2);
        return k2.a;
    }
}
