package com.valsafen.android.internal.t80

import android.content.Context
import android.content.Intent

/** The screens that the community and event screens open; the app's navigator is one. */
interface b {
    /** One of an event's screens, by its link [url]. */
    fun h(context: Context, source: com.valsafen.android.internal.f20.g.b, title: String, url: String, coloring: Int): Intent

    /** A product, seen from [contentContext]. */
    fun i(context: Context, productId: String, contentContext: com.dravono.apps.core.data.model.ContentContext): Intent

    /** A person's profile. */
    fun j(context: Context, user: com.valsafen.android.internal.u60.h): Intent

    /** A session, opened from [source] (within the list [listId] when given). */
    fun k(context: Context, sessionId: String, source: com.valsafen.android.internal.f20.g.b, listId: String?, sessionContext: String?): Intent

    /** An exhibitor of the event [eventId]. */
    fun r(context: Context, exhibitorId: String, eventId: String): Intent
}
