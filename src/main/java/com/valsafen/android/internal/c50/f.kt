package com.valsafen.android.internal.c50

import com.dravono.apps.core.data.SessionManager
import com.valsafen.android.internal.core.ExceptionHandler
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.scheduling.SchedulerProvider
import com.valsafen.android.internal.session.EventsRepository

/**
 * The screen dependencies under the name the view models of the features take
 * (ScreenDependencies, which is open for it); the app component's screenDependencies is one.
 */
class f(
    sessionManager: SessionManager,
    eventsRepository: EventsRepository,
    exceptionHandler: ExceptionHandler,
    schedulerProvider: SchedulerProvider,
) : ScreenDependencies(sessionManager, eventsRepository, exceptionHandler, schedulerProvider)
