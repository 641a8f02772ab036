/*
 * Names converter classes for column types wherever placed; class retention keeps it out of
 * runtime reflection.
 */
package com.valsafen.android.internal.ed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Room's {@code @TypeConverters}. */
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface l2 {
    Class<?>[] value() default {};
}
