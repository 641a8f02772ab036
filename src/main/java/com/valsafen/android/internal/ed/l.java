package com.valsafen.android.internal.ed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Room's {@code @Database}; the database's _Impl is kept by hand. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface l {
    Class<?>[] entities() default {};

    Class<?>[] views() default {};

    int version();

    boolean exportSchema() default true;

    g[] autoMigrations() default {};
}
