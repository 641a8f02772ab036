package com.valsafen.android.internal.bm0;

/** The internal provider type of the relocated Dagger runtime. */
public interface t<T> extends com.valsafen.android.internal.tr0.c<T> {
}
