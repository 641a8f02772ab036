/*
 * Hilt's annotation processor reads this annotation to learn of ViewModelComponent; the private
 * constructor keeps the holder from being instantiated.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for ViewModelComponent. */
@DefineComponentClasses(component = "dagger.hilt.android.components.ViewModelComponent")
public final class f {
    private f() {
    }
}
