package com.valsafen.android.internal.contexts

import com.dravono.apps.core.data.model.ContentContext

/** The event of an event context; null for a community. */
fun ContentContext.eventIdOrNull(): String? = (this as? ContentContext.Event)?.eventId
