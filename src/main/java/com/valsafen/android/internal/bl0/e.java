package com.valsafen.android.internal.bl0;

/** Hilt's ViewComponentBuilder. */
public interface e extends dagger.hilt.android.internal.builders.ViewComponentBuilder {
}
