package com.valsafen.android.internal.wk0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the components a module or entry point is installed in (Hilt's InstallIn). */
@Retention(RetentionPolicy.CLASS)
public @interface e {
    Class<?>[] value();
}
