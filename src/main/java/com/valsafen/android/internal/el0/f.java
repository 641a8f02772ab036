package com.valsafen.android.internal.el0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies the view-model provider map (Hilt's HiltViewModelMap). */
@Retention(RetentionPolicy.CLASS)
public @interface f {
    /** Qualifies the set of view-model keys (HiltViewModelMap.KeySet). */
    @Retention(RetentionPolicy.CLASS)
    @interface a {
    }
}
