/*
 * Holds the annotation that declares ServiceComponent to Hilt; its private constructor prevents
 * instances.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for ServiceComponent. */
@DefineComponentClasses(component = "dagger.hilt.android.components.ServiceComponent")
public final class d {
    private d() {
    }
}
