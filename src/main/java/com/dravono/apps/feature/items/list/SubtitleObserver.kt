package com.dravono.apps.feature.items.list

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.valsafen.android.internal.session.EventsRepository
import com.valsafen.android.internal.subtitle.SubtitleSource
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/** Hands a screen the name of the event its content belongs to, for the subtitle. */
object SubtitleObserver {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface EventsEntryPoint {
        fun eventsRepository(): EventsRepository
    }

    fun observe(fragment: Fragment, source: SubtitleSource, onSubtitle: (String) -> Unit) {
        // Communities carry no name here; only an event's title is shown.
        if (source !is SubtitleSource.Event) return
        val events = EntryPointAccessors.fromApplication(fragment.requireContext(), EventsEntryPoint::class.java).eventsRepository()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            events.observeEvent(source.id).mapNotNull { it.title }.collect(onSubtitle)
        }
    }
}
