package com.valsafen.android.internal.playlist

import com.valsafen.android.internal.adverts.AdvertSection
import com.valsafen.android.internal.programs.Program

/**
 * A playlist: its sessions, the one in the page ([program]) with its advert, the advert that plays
 * ([adId]), and whether the program list should open instead (a playlist without sessions).
 */
data class ProgramPlaylistState(
    val isLoading: Boolean = false,
    val programs: List<Program> = emptyList(),
    val program: Program? = null,
    val advertSection: AdvertSection? = null,
    val adId: String? = null,
    val shouldOpenList: Boolean = false,
)
