package com.valsafen.android.internal.bl0;

/** Hilt's FragmentComponentBuilder. */
public interface c extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
}
