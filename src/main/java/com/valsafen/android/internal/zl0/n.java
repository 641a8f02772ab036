/*
 * Hilt's annotation processor reads this annotation to learn of the view-with-fragment component
 * builder; the private constructor keeps the holder from being instantiated.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for ViewWithFragmentComponentBuilder. */
@DefineComponentClasses(builder = "dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder")
public final class n {
    private n() {
    }
}
