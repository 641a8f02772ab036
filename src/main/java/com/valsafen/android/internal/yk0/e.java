package com.valsafen.android.internal.yk0;

/** Hilt's ViewComponent. */
public interface e extends dagger.hilt.android.components.ViewComponent {
}
