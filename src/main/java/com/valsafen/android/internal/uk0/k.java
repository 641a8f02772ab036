package com.valsafen.android.internal.uk0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a subcomponent (Dagger's Subcomponent). */
@Retention(RetentionPolicy.CLASS)
public @interface k {
    Class<?>[] modules() default {};

    /** Marks a subcomponent's builder (Subcomponent.Builder). */
    @Retention(RetentionPolicy.CLASS)
    @interface a {
    }
}
