/*
 * Declares a marker annotation with no members that is kept at run time and may be placed only on
 * methods.
 */
package com.valsafen.android.internal.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD})
@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface InheritedMethodMarker {
}
