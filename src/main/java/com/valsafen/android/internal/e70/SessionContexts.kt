package com.valsafen.android.internal.e70

import com.dravono.apps.core.data.model.session.SessionContext

/** The event a session belongs to, or null when it is not shown for an event. */
fun SessionContext.contextEventId(): String? = (this as? SessionContext.Event)?.eventId
