package com.valsafen.android.internal.bl0;

/** Hilt's ViewModelComponentBuilder. */
public interface f extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
}
