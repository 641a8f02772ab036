package com.valsafen.android.internal.yk0;

/** Hilt's ActivityComponent. */
public interface a extends dagger.hilt.android.components.ActivityComponent {
}
