package com.valsafen.android.internal.e70

import com.dravono.apps.core.data.model.session.SessionContext

/** The event of a session's context; null for a community. */
fun SessionContext.contextEventId(): String? = (this as? SessionContext.Event)?.eventId
