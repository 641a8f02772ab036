package com.valsafen.android.internal.ml0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Names the top-level class a generated type comes from (Hilt's OriginatingElement). */
@Retention(RetentionPolicy.CLASS)
public @interface a {
    Class<?> topLevelClass();
}
