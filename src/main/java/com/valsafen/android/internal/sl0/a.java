package com.valsafen.android.internal.sl0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Lists the inputs of one component tree (Hilt's ComponentTreeDeps). */
@Retention(RetentionPolicy.CLASS)
public @interface a {
    Class<?>[] rootDeps() default {};

    Class<?>[] defineComponentDeps() default {};

    Class<?>[] aggregatedDeps() default {};
}
