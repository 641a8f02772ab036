/*
 * Declares a run-time annotation for type uses and type parameters that carries a list of strings,
 * read back through value().
 */
package com.valsafen.android.internal.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeNames {
    String[] value();
}
