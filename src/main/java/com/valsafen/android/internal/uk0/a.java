package com.valsafen.android.internal.uk0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Binds an abstract module method's parameter to its return type (Dagger's Binds). */
@Retention(RetentionPolicy.CLASS)
public @interface a {}
