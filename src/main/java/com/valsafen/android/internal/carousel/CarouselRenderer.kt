package com.valsafen.android.internal.carousel

import androidx.fragment.app.Fragment
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.ol0.c

/** Tells a carousel page the name of the event its content belongs to, when the app has it. */
object CarouselRenderer {
    fun render(fragment: Fragment, content: CarouselContent, onSubtitle: (String) -> Unit) {
        val app = (fragment.requireContext().applicationContext as c<*>).S1() as AppComponent
        when (content) {
            is CarouselContent.Event -> app.eventsRepository.getCachedEvent(content.id)?.title?.let(onSubtitle)
            is CarouselContent.Community -> Unit
        }
    }
}
