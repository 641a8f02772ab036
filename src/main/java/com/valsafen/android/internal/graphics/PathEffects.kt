package com.valsafen.android.internal.graphics

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.asAndroidPathEffect

/** Converts compose path effects to the platform's. */
object PathEffects {
    fun toAndroid(effect: PathEffect): android.graphics.PathEffect = effect.asAndroidPathEffect()
}
