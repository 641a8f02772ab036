/*
 * Builds web links for shared content from its type and target, with every path rooted at
 * Endpoints.webUrl.
 */
package com.valsafen.android.internal.sharing

import com.valsafen.android.internal.la0.Endpoints

/** Turns shareable content into the web app's link to it. */
class SessionShareHelper {
    /**
     * The when is exhaustive over both sealed classes, so a new content or target type must get a
     * URL pattern before it compiles. Example: Session("e1", "s9") gives
     * webUrl/events/e1/sessions/s9.
     */
    fun provideConvertedMessage(content: ShareableContent): String = when (content) {
        is ShareableContent.Product -> when (val target = content.target) {
            is ShareTarget.Event -> "${Endpoints.webUrl}/events/${target.eventId}/products/${content.productId}"
            is ShareTarget.Product -> "${Endpoints.webUrl}/products/${content.productId}"
        }
        is ShareableContent.Exhibitor -> when (content.eventId) {
            // An exhibitor with no event gets the event-free path.
            null -> "${Endpoints.webUrl}/exhibitors/${content.exhibitorId}"
            else -> "${Endpoints.webUrl}/events/${content.eventId}/exhibitors/${content.exhibitorId}"
        }
        is ShareableContent.Session -> "${Endpoints.webUrl}/events/${content.eventId}/sessions/${content.sessionId}"
    }
}
