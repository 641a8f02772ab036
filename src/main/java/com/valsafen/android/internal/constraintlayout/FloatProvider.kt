package com.valsafen.android.internal.constraintlayout

/** Supplies a float value when asked. */
internal interface FloatProvider {
    fun value(): Float
}
