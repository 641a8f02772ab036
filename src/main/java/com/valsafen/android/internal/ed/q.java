package com.valsafen.android.internal.ed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Room's {@code @DeleteColumn}; {@link a} is its {@code Entries} container. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface q {
    String tableName();

    String columnName();

    @Target(ElementType.TYPE)
    @Retention(RetentionPolicy.CLASS)
    @interface a {
        q[] value();
    }
}
