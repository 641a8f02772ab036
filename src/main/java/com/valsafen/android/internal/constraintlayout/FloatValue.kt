/*
 * Wraps one float as a FloatProvider, returning the value given at construction.
 */
package com.valsafen.android.internal.constraintlayout

internal class FloatValue(private var value: Float) : FloatProvider {
    override fun value(): Float = value
}
