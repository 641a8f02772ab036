package com.valsafen.android.internal.yk0;

/** Hilt's ServiceComponent. */
public interface d extends dagger.hilt.android.components.ServiceComponent {
}
