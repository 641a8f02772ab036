package com.dravono.apps.core.ui.web.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Object describing the context of the web activity in which the web view is embedded
 */
sealed class WebViewContext : Parcelable {

    /**
     * An event context
     * @param eventId the ID of the event associated with this activity
     */
    @Parcelize
    data class EventContext(val eventId: String) : WebViewContext()

    /**
     * A community context
     * @param communityId the ID of the community associated with this activity
     */
    @Parcelize
    data class CommunityContext(val communityId: String) : WebViewContext()
}
