/*
 * Carries the people list's view id, content context, title and color through a Bundle, with
 * toBundle and fromBundle using the same keys.
 */
package com.dravono.apps.feature.people.list.list

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.dravono.apps.core.data.model.ContentContext

/** The arguments of the people list graph's start destination. */
data class PeopleListActivityArgs(
    val viewId: String,
    val contentContext: ContentContext,
    val title: String,
    val color: Int,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString(VIEW_ID, viewId)
        putParcelable(CONTENT_CONTEXT, contentContext)
        putString(TITLE, title)
        putInt(COLOR, color)
    }

    companion object {
        private const val VIEW_ID = "viewId"
        private const val CONTENT_CONTEXT = "contentContext"
        private const val TITLE = "title"
        private const val COLOR = "color"

        /**
         * The view id and context are required and throw IllegalArgumentException when missing; a
         * missing title reads as empty and a missing color as 0.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PeopleListActivityArgs(
            requireNotNull(bundle.getString(VIEW_ID)),
            requireNotNull(BundleCompat.getParcelable(bundle, CONTENT_CONTEXT, ContentContext::class.java)),
            bundle.getString(TITLE).orEmpty(),
            bundle.getInt(COLOR),
        )
    }
}
