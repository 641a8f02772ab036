package com.valsafen.android.internal.multibinding;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Map key naming a class without loading it (Dagger's LazyClassKey under another name). */
@Retention(RetentionPolicy.CLASS)
public @interface ContributesTo {
    Class<?> value();
}
