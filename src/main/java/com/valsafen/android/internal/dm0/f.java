package com.valsafen.android.internal.dm0;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Map key naming a class without loading it (Dagger's LazyClassKey). */
@Retention(RetentionPolicy.CLASS)
public @interface f {
    Class<?> value();
}
