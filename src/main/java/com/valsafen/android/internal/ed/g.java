/*
 * Declares one automatic migration between two schema versions; its empty target allows it only as
 * a value inside another annotation.
 */
package com.valsafen.android.internal.ed;

import com.valsafen.android.internal.gd.a;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Room's {@code @AutoMigration}. */
@Target({})
@Retention(RetentionPolicy.CLASS)
public @interface g {
    int from();

    int to();

    Class<? extends a> spec() default a.class;
}
