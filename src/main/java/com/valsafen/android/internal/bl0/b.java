package com.valsafen.android.internal.bl0;

/** Hilt's ActivityRetainedComponentBuilder. */
public interface b extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
}
