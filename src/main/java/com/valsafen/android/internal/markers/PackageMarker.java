/*
 * Declares a member-less marker annotation for package and type declarations, kept at run time and
 * shown in API docs.
 */
package com.valsafen.android.internal.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.PACKAGE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface PackageMarker {
}
