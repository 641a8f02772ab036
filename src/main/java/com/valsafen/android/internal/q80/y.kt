package com.valsafen.android.internal.q80

import com.dravono.apps.feature.chat.video.VonageVideoViewModel
import com.valsafen.android.internal.video.VideoCallParams

/** Builds the call screen's view model for one call. */
interface y {
    fun b(params: VideoCallParams): VonageVideoViewModel
}
