package com.valsafen.android.internal.app

import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.session.EventsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Warms the caches for the signed-in user at start: loads the events the user attends into
 * [EventsRepository]. Runs once per signed-in user; a failed run is retried on the next call.
 */
@Singleton
class DataPreloader @Inject constructor(
    private val accessRepository: AccessRepository,
    private val eventsRepository: EventsRepository,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var preloadedUserId: String? = null

    /** Starts the preload in the background; does nothing without a signed-in user. */
    fun preload() {
        val userId = accessRepository.getSelfUser()?.userId ?: return
        if (!accessRepository.isLoggedIn()) return
        synchronized(this) {
            if (preloadedUserId == userId) return
            preloadedUserId = userId
        }
        scope.launch {
            try {
                val events = eventsRepository.loadAttendingEvents()
                Logger.debug("Preloaded ${events.size} events")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                synchronized(this@DataPreloader) {
                    if (preloadedUserId == userId) preloadedUserId = null
                }
                Logger.error(e, "Error preloading data")
            }
        }
    }
}
