package com.valsafen.android.internal.function;

public interface Function<I, O> {

    O apply(I data);
}
