package com.valsafen.android.internal.bl0;

/** Hilt's ViewWithFragmentComponentBuilder. */
public interface g extends dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder {
}
