package com.valsafen.android.internal.tr0;

/** The provider type of the relocated injection runtime: a javax.inject.Provider. */
public interface c<T> extends javax.inject.Provider<T> {
}
