/*
 * Hilt's annotation processor reads this annotation to learn of the activity-retained component
 * builder; the private constructor keeps the holder from being instantiated.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for ActivityRetainedComponentBuilder. */
@DefineComponentClasses(builder = "dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder")
public final class i {
    private i() {
    }
}
