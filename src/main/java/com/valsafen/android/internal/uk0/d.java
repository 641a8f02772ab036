package com.valsafen.android.internal.uk0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks the root component (Dagger's Component). */
@Retention(RetentionPolicy.CLASS)
public @interface d {
    Class<?>[] modules() default {};
}
