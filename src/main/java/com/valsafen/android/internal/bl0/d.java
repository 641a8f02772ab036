package com.valsafen.android.internal.bl0;

/** Hilt's ServiceComponentBuilder. */
public interface d extends dagger.hilt.android.internal.builders.ServiceComponentBuilder {
}
