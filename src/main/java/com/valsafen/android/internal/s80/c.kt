package com.valsafen.android.internal.s80

import com.dravono.apps.feature.chat.video.render.AudioRoundtableRendererFragment

/** Injects the audio roundtable layout. */
interface c {
    fun a0(fragment: AudioRoundtableRendererFragment)
}
