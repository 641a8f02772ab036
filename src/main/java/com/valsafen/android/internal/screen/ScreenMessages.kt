/*
 * Passes messages over one shared flow, and each observer gets only the pairs whose context equals
 * its own.
 */
package com.valsafen.android.internal.screen

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/** Messages for one screen, shown while that screen is started. */
object ScreenMessages {
    private val messages = MutableSharedFlow<Pair<ScreenContext, String>>(extraBufferCapacity = 16)

    fun observe(owner: LifecycleOwner, screenContext: ScreenContext, onMessage: (String) -> Unit) {
        // Collection lasts until the owner's lifecycle scope is cancelled. With no replay,
        // messages sent before observe are missed.
        owner.lifecycleScope.launch {
            messages.filter { it.first == screenContext }.collect { onMessage(it.second) }
        }
    }
}
