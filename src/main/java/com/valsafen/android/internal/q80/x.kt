package com.valsafen.android.internal.q80

import com.dravono.apps.feature.chat.video.VonageVideoActivity

/** Injects the call screen. */
interface x {
    fun k(activity: VonageVideoActivity)
}
