package com.valsafen.android.internal.ol0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a generated entry point (Hilt's GeneratedEntryPoint). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface e {
}
