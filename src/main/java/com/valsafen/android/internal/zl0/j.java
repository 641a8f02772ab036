/*
 * Hilt's annotation processor reads this annotation to learn of the fragment component builder;
 * the private constructor keeps the holder from being instantiated.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for FragmentComponentBuilder. */
@DefineComponentClasses(builder = "dagger.hilt.android.internal.builders.FragmentComponentBuilder")
public final class j {
    private j() {
    }
}
