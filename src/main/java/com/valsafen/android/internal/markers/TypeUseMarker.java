/*
 * Declares a member-less marker annotation for type uses and type parameters with SOURCE
 * retention, so the compiler drops it and it never reaches class files or reflection.
 */
package com.valsafen.android.internal.markers;

import com.valsafen.android.internal.a01.f0;
import com.valsafen.android.internal.a01.h;
import com.valsafen.android.internal.a01.q;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@q
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@f0({})
@Retention(RetentionPolicy.SOURCE)
@h
public @interface TypeUseMarker {
}
