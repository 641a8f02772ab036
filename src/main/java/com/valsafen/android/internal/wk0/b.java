package com.valsafen.android.internal.wk0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an entry-point interface of a component (Hilt's EntryPoint). */
@Retention(RetentionPolicy.CLASS)
public @interface b {}
