package com.valsafen.android.internal.q80

import com.dravono.apps.feature.chat.video.VideoParticipantsFragment

/** Injects the call's participants list. */
interface n {
    fun F(fragment: VideoParticipantsFragment)
}
