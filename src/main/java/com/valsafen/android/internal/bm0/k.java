/*
 * Annotation carrying one required string, readable by reflection at run time.
 */
package com.valsafen.android.internal.bm0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface k { String value(); }
