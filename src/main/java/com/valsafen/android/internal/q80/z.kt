package com.valsafen.android.internal.q80

import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.injection.m0

/** The call screen's state: the tiles shown, the participants beyond them and this device's media. */
data class z(
    val connectionStatus: c = c.IDLE,
    val visibleTiles: List<h> = emptyList(),
    val overflowTiles: List<j> = emptyList(),
    val isPublishingVideo: Boolean = false,
    val isPublishingAudio: Boolean = false,
    val canControlLayout: Boolean = false,
    val warningMessage: String? = null,
    val liveDiscussion: ChatsRepository.LiveDiscussion? = null,
) : m0 {
    fun w() = visibleTiles
    fun v() = overflowTiles
    override fun getErrorText() = warningMessage
}
