/*
 * Toggles an exhibitor's bookmark on IO: it asks the repository for the opposite of the row's
 * flag, broadcasts the reply through w40.c, then emits the row carrying that reply.
 */
package com.valsafen.android.internal.w40

import com.valsafen.android.internal.f20.f
import com.valsafen.android.internal.h40.a as ExhibitorRow
import com.valsafen.android.internal.q30.l
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Turns an exhibitor's bookmark over on the server and tells the open screens (BookmarkExhibitorUseCase). */
class a(private val repository: l, private val communicator: c) {
    fun g(exhibitor: ExhibitorRow): Flow<ExhibitorRow> = flow {
        val updated = repository.setBookmark(exhibitor.t(), !exhibitor.p().isBookmarked)
        communicator.b(f(updated.id, updated.isBookmarked))
        // The emitted flag is the one the repository returned, so it matches what the open screens
        // were told.
        emit(exhibitor.copy(context = exhibitor.p().copy(isBookmarked = updated.isBookmarked)))
    }.flowOn(Dispatchers.IO)
}
