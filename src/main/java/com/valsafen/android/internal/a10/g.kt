package com.valsafen.android.internal.a10

import com.valsafen.android.internal.chatrepository.ChatsRepository
import com.valsafen.android.internal.q10.d
import io.reactivex.rxjava3.core.Observable

/**
 * A session's live discussions as screens follow them: one fetch per session id, shared by its
 * subscribers until [J] releases it.
 */
class g(private val chatsRepository: ChatsRepository) {
    private val followed = mutableMapOf<String, Observable<d>>()

    @Synchronized
    fun E(sessionId: String, eventId: String?): Observable<d> = followed.getOrPut(sessionId) {
        chatsRepository.liveDiscussion(sessionId)
            .map { discussion -> d(listOf(discussion).filter { eventId == null || it.eventId == null || it.eventId == eventId }) }
            .toObservable()
            .replay(1)
            .refCount()
    }

    @Synchronized
    fun J(sessionId: String) {
        followed.remove(sessionId)
    }
}
