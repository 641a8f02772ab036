package com.valsafen.android.internal.es0;

/**
 * kotlin.Unit under its relocated name: the one value that relocated lambdas and collectors
 * return. kotlin.Unit itself is final, so this is its own single instance.
 */
public final class k2 {
    /** INSTANCE */
    public static final k2 a = new k2();

    private k2() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
