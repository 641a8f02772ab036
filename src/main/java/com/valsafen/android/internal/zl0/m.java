/*
 * Hilt's annotation processor reads this annotation to learn of the ViewModel component builder;
 * the private constructor keeps the holder from being instantiated.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for ViewModelComponentBuilder. */
@DefineComponentClasses(builder = "dagger.hilt.android.internal.builders.ViewModelComponentBuilder")
public final class m {
    private m() {
    }
}
