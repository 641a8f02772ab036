/*
 * Marks an automatic migration spec that renames one table, from the old name to the new.
 */
package com.valsafen.android.internal.ed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Room's {@code @RenameTable}. */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface t1 {
    String fromTableName();

    String toTableName();
}
