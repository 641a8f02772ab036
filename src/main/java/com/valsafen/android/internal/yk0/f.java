package com.valsafen.android.internal.yk0;

/** Hilt's ViewModelComponent. */
public interface f extends dagger.hilt.android.components.ViewModelComponent {
}
