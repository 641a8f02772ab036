/*
 * Holds the annotation that declares ActivityComponent to Hilt; its private constructor prevents
 * instances.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for ActivityComponent. */
@DefineComponentClasses(component = "dagger.hilt.android.components.ActivityComponent")
public final class a {
    private a() {
    }
}
