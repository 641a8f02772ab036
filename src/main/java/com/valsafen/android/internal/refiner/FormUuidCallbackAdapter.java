/*
 * Wraps a two-argument callback: invoke casts the first argument to String and passes it to k0.p
 * as formUuid, while the second goes to the callback unchecked; the callback's result is dropped
 * in favour of k2.a.
 */
package com.valsafen.android.internal.refiner;

import com.valsafen.android.internal.dt0.k0;
import com.valsafen.android.internal.dt0.m0;
import com.valsafen.android.internal.es0.k2;

import kotlin.jvm.functions.Function2;

public final class FormUuidCallbackAdapter extends m0 implements Function2 {
    public final Function2 callback;

    public FormUuidCallbackAdapter(Function2 function2) {
        super(2);
        this.callback = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        k0.p(str, "formUuid");
        this.callback.invoke(str, obj2);
        return k2.a;
    }
}
