/*
 * Maps a screen's context to the subtitle of its top app bar.
 */
package com.valsafen.android.internal.appbar

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Gives the top app bar the subtitle of the screen's context. */
class TopAppBarViewModel : ViewModel() {
    /**
     * Emits once and completes, using the event or community name as the subtitle text; None gives
     * null.
     */
    fun subtitleContext(screenContext: ScreenContext): Flow<SubtitleContext?> = flowOf(
        when (screenContext) {
            ScreenContext.None -> null
            is ScreenContext.Event -> SubtitleContext.Event(screenContext.eventName)
            is ScreenContext.Community -> SubtitleContext.Community(screenContext.communityName)
        },
    )
}
