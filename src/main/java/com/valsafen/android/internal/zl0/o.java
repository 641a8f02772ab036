/*
 * Hilt's annotation processor reads this annotation to learn of SingletonComponent; the private
 * constructor keeps the holder from being instantiated.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for SingletonComponent. */
@DefineComponentClasses(component = "dagger.hilt.components.SingletonComponent")
public final class o {
    private o() {
    }
}
