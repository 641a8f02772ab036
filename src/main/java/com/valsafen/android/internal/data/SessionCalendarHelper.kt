package com.valsafen.android.internal.data

import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.q40.BookmarkProgramUseCase

/**
 * The session bookmark use case, as UseCaseModule's provideSessionBookmarkUseCase binds it (to
 * [SessionBookmarkCommunicator]): puts a session in the agenda or takes it out, telling the open
 * session screens.
 */
interface SessionCalendarHelper {
    fun toggleBookmark(program: Program): i0<BookmarkProgramUseCase.Result>
}
