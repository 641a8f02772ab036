package com.valsafen.android.internal.bl0;

/** Hilt's ActivityComponentBuilder. */
public interface a extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
}
