/*
 * Marker annotation with no members, recorded in class files but invisible at runtime.
 */
package com.valsafen.android.internal.n;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface n0 {}
