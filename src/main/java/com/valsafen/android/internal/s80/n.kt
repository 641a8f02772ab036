package com.valsafen.android.internal.s80

import com.dravono.apps.feature.chat.video.render.VideoRoundtableRendererFragment

/** Injects the video roundtable layout. */
interface n {
    fun D(fragment: VideoRoundtableRendererFragment)
}
