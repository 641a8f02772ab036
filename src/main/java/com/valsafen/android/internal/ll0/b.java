package com.valsafen.android.internal.ll0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Scope annotation (Hilt's ActivityScoped). */
@Retention(RetentionPolicy.CLASS)
public @interface b {
}
