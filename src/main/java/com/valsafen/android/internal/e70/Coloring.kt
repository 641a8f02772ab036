package com.valsafen.android.internal.e70

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** The app's current coloring, read from the coloring manager of the application component. */
val Context.M: com.valsafen.android.internal.b50.a
    get() = M()

/** The app's current coloring, read from the coloring manager of the application component. */
fun Context.M(): com.valsafen.android.internal.b50.a =
    EntryPointAccessors.fromApplication(applicationContext, ColoringEntryPoint::class.java)
        .coloringManager()
        .f()

/** The current coloring, for adapters that read it once they are attached. */
fun Context.getProductColoring(): com.valsafen.android.internal.b50.a = M()
