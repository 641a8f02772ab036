package com.valsafen.android.internal.data

/** UseCaseModule's name for the app's events repository. */
typealias EventsRepository = com.valsafen.android.internal.session.EventsRepository
