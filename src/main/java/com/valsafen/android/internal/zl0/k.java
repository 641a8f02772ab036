/*
 * Hilt's annotation processor reads this annotation to learn of the service component builder; the
 * private constructor keeps the holder from being instantiated.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for ServiceComponentBuilder. */
@DefineComponentClasses(builder = "dagger.hilt.android.internal.builders.ServiceComponentBuilder")
public final class k {
    private k() {
    }
}
