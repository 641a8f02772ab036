package com.valsafen.android.internal.n;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** androidx.annotation.Nullable under its relocated name. */
@Retention(RetentionPolicy.CLASS)
public @interface Nullable {}
