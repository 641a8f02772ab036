package com.valsafen.android.internal.config

import com.valsafen.android.internal.b50.b

/** The coloring manager ([b]) under the name the config users give it. */
interface EventConfigProvider : b {
    /** The configured colors; [Colors.defaultColor] is the primary color. */
    val colors: Colors
        get() = Colors(f().primaryColor)

    class Colors(val defaultColor: Int)
}
