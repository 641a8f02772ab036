package com.valsafen.android.internal.dm0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Contributes a binding to a map (Dagger's IntoMap). */
@Retention(RetentionPolicy.CLASS)
public @interface d {}
