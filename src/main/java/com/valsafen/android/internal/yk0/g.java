package com.valsafen.android.internal.yk0;

/** Hilt's ViewWithFragmentComponent. */
public interface g extends dagger.hilt.android.components.ViewWithFragmentComponent {
}
