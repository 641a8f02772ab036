package com.valsafen.android.internal.uk0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a module (Dagger's Module). */
@Retention(RetentionPolicy.CLASS)
public @interface h {
    Class<?>[] subcomponents() default {};
}
