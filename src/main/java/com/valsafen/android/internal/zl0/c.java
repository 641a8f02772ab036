/*
 * Holds the annotation that declares FragmentComponent to Hilt; its private constructor prevents
 * instances.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for FragmentComponent. */
@DefineComponentClasses(component = "dagger.hilt.android.components.FragmentComponent")
public final class c {
    private c() {
    }
}
