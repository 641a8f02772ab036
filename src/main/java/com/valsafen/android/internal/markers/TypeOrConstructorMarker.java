/*
 * Declares a member-less marker annotation for type declarations and constructors, kept at run
 * time and shown in API docs.
 */
package com.valsafen.android.internal.markers;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE, ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeOrConstructorMarker {
}
