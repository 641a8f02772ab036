/*
 * Flips an exhibitor's bookmark through the repository, broadcasts the server's result through the
 * communicator, and then emits an updated copy of the product.
 */
package com.valsafen.android.internal.exhibitorbookmarks

import com.valsafen.android.internal.exhibitors.ExhibitorProduct
import com.valsafen.android.internal.f20.f
import com.valsafen.android.internal.h40.d
import com.valsafen.android.internal.q30.l
import com.valsafen.android.internal.w40.c
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/** Turns an exhibitor's bookmark over on the server (the product screen's bookmarkExhibitorUseCase) and tells the open screens. */
class EventProvider(private val exhibitorRepository: l, private val communicator: c) {
    fun toggle(exhibitor: ExhibitorProduct): Flow<ExhibitorProduct> = flow {
        // Sends the opposite of the current state. For example, isBookmarked true becomes
        // setBookmark(id, false). If this call throws, nothing is broadcast or emitted.
        val updated = exhibitorRepository.setBookmark(exhibitor.id, !exhibitor.bookmark.isBookmarked)
        communicator.b(f(updated.id, updated.isBookmarked))
        // Keeps the input's id and name and takes only the bookmark flag from the server's answer.
        emit(exhibitor.copy(bookmark = d(updated.isBookmarked)))
    }.flowOn(Dispatchers.IO)
}
