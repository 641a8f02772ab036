package com.valsafen.android.internal.yk0;

/** Hilt's ActivityRetainedComponent. */
public interface b extends dagger.hilt.android.components.ActivityRetainedComponent {
}
