/*
 * Holds the annotation that declares ViewComponent to Hilt; the private constructor prevents
 * instances.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for ViewComponent. */
@DefineComponentClasses(component = "dagger.hilt.android.components.ViewComponent")
public final class e {
    private e() {
    }
}
