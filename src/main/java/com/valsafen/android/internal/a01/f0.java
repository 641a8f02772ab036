/*
 * Annotation with an optional string list, kept in class files but not readable by reflection at
 * run time.
 */
package com.valsafen.android.internal.a01;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface f0 { String[] value() default {}; }
