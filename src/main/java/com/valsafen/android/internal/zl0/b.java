/*
 * Holds the annotation that declares ActivityRetainedComponent to Hilt; its private constructor
 * prevents instances.
 */
package com.valsafen.android.internal.zl0;

import dagger.hilt.internal.definecomponent.DefineComponentClasses;

/** Defines-component marker for ActivityRetainedComponent. */
@DefineComponentClasses(component = "dagger.hilt.android.components.ActivityRetainedComponent")
public final class b {
    private b() {
    }
}
