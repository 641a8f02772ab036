/*
 * Hilt's annotation processor reads this annotation to learn of ViewWithFragmentComponent; the
 * private constructor keeps the holder from being instantiated.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for ViewWithFragmentComponent. */
@DefineComponentClasses(component = "dagger.hilt.android.components.ViewWithFragmentComponent")
public final class g {
    private g() {
    }
}
