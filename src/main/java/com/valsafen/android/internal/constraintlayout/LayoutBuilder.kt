/*
 * Declares a store for layout text: named values and helpers are put in, values are read back or
 * looked up as defaults, references are fetched by index or removed by name, and reset clears
 * state.
 */
package com.valsafen.android.internal.constraintlayout

import com.valsafen.android.internal.s4.k2
import com.valsafen.android.internal.s4.m1

@m1
internal interface LayoutBuilder {
    val transition: Transition
    val scale: Float

    fun putValue(
        name: String,
        content: String
    )

    fun putHelper(
        name: String,
        content: String
    )

    fun getValue(
        name: String
    ): String?

    fun getDefaultValue(
        name: String,
    ): String?

    fun reset()

    fun getReference(
        index: Int
    ): String?

    fun removeReference(
        name: String?,
    )

    /**
     * The update signal is typed by Long.
     */
    fun observe(
        needsUpdate: k2<Long>
    )
}
