package com.valsafen.android.internal.ct0;

import kotlin.jvm.functions.Function3;

/** kotlin.jvm.functions.Function3 under its relocated name. */
public interface n<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
}
