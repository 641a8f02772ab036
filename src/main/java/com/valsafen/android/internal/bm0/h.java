package com.valsafen.android.internal.bm0;

/** The factory type of the relocated Dagger runtime. */
public interface h<T> extends t<T> {
}
