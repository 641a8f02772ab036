package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.dravono.apps.core.data.model.ContentContext

/** The program list's start arguments, as its navigation graph hands them to its screens. */
data class ProgramListArgs(
    val viewId: String,
    val contentContext: ContentContext,
    val label: String,
    val color: Int,
) {
    fun toBundle() = Bundle().apply {
        putString(KEY_VIEW_ID, viewId)
        putParcelable(KEY_CONTENT_CONTEXT, contentContext)
        putString(KEY_LABEL, label)
        putInt(KEY_COLOR, color)
    }

    companion object {
        const val KEY_VIEW_ID = "viewId"
        const val KEY_CONTENT_CONTEXT = "contentContext"
        const val KEY_LABEL = "label"
        const val KEY_COLOR = "color"
        private const val KEY_EVENT_ID = "eventId"

        fun fromBundle(bundle: Bundle) = ProgramListArgs(
            requireNotNull(bundle.getString(KEY_VIEW_ID)),
            // The event home's link to a program view (main_navigation's screen link) names only the event.
            BundleCompat.getParcelable(bundle, KEY_CONTENT_CONTEXT, ContentContext::class.java)
                ?: ContentContext.Event(requireNotNull(bundle.getString(KEY_EVENT_ID))),
            bundle.getString(KEY_LABEL).orEmpty(),
            bundle.getInt(KEY_COLOR),
        )
    }
}
