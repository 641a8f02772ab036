package com.valsafen.android.internal.yk0;

/** Hilt's FragmentComponent. */
public interface c extends dagger.hilt.android.components.FragmentComponent {
}
