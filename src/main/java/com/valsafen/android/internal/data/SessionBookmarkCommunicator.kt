package com.valsafen.android.internal.data

/** UseCaseModule's binding for [SessionCalendarHelper]: the program list's bookmark use case. */
typealias SessionBookmarkCommunicator = com.valsafen.android.internal.q40.BookmarkProgramUseCase
