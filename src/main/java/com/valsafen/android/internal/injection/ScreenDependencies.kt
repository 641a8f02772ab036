/*
 * Groups the session manager, events repository, exception handler and scheduler provider into one
 * constructor-built object. The class is open, so it can be subclassed.
 */
package com.valsafen.android.internal.injection

import com.valsafen.android.internal.session.EventsRepository
import com.dravono.apps.core.data.SessionManager
import com.valsafen.android.internal.core.ExceptionHandler
import com.valsafen.android.internal.tr0.a
import com.valsafen.android.internal.scheduling.SchedulerProvider

open class ScreenDependencies @a constructor(
    val sessionManager: SessionManager,
    val eventsRepository: EventsRepository,
    val exceptionHandler: ExceptionHandler,
    val schedulerProvider: SchedulerProvider
)
