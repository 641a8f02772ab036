package com.valsafen.android.internal.nl0;

/** Hilt's SingletonComponent. */
public interface a extends dagger.hilt.components.SingletonComponent {
}
