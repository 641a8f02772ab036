package com.valsafen.android.internal.dt0;

import java.io.Serializable;

/**
 * kotlin.jvm.internal.Lambda under its relocated name: the base of compiled lambda classes, which
 * also implement the FunctionN interface of their arity.
 */
public abstract class m0 implements Serializable {
    private final int arity;

    public m0(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
