package com.dravono.apps.core.data

import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.u70.SessionMode
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Read-only view of the stored session for screens and view models: the session mode and the
 * signed-in user. Changes go through [AccessRepository].
 */
@Singleton
class SessionManager @Inject constructor(
    private val accessRepository: AccessRepository,
) : com.valsafen.android.internal.data.SessionManagerUseCase {
    val sessionMode: SessionMode
        get() = accessRepository.getSessionMode()

    /** The current mode, then each change. */
    val sessionModeObservable: Observable<SessionMode>
        get() = accessRepository.observeSessionMode()

    /** The signed-in user's id, or null. */
    val selfId: String?
        get() = accessRepository.getSelfUser()?.userId

    /** The signed-in user, or null instead of an error when no one is signed in. */
    val safeSelfUser: SelfUser?
        get() = accessRepository.getSelfUser()

    fun isInGuestMode(): Boolean = sessionMode == SessionMode.GUEST_MODE
}
