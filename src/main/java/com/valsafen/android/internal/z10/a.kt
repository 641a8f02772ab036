package com.valsafen.android.internal.z10

import com.dravono.apps.core.data.db.room.model.OfflineScanEntity
import com.valsafen.android.internal.nonpurgeable.NonPurgeableDao
import com.valsafen.android.internal.repository.UserRepository
import com.valsafen.android.internal.scanresult.ScanResult
import com.valsafen.android.internal.session.SessionDataSource
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the scans queued offline to the backend once the device is online, and holds that back
 * while a screen that works on a queued scan is shown. A scan the backend refuses stays queued with
 * its error; one it accepts leaves the queue.
 */
class a(
    private val dao: NonPurgeableDao,
    private val userRepository: UserRepository,
    private val session: SessionDataSource,
) {
    private val holders = AtomicInteger()

    fun hold() {
        holders.incrementAndGet()
    }

    fun release() {
        holders.decrementAndGet()
    }

    /** Sends the event's pending scans; returns the scans still queued. */
    suspend fun synchronize(eventId: String): List<OfflineScanEntity> = withContext(Dispatchers.IO) {
        if (holders.get() == 0 && session.isOnline()) {
            for (scan in dao.getOfflineScans(eventId).filter { it.errorCode == null }) {
                val result = runCatching { userRepository.getScanResult(scan.content, scan.eventId).blockingGet() }
                    .getOrElse { break }
                when (result) {
                    is ScanResult.Success -> dao.deleteOfflineScan(scan.id)
                    is ScanResult.Failure -> dao.setOfflineScanError(scan.id, result.error.code?.name ?: UNKNOWN_ERROR)
                    else -> dao.setOfflineScanError(scan.id, UNKNOWN_ERROR)
                }
            }
        }
        dao.getOfflineScans(eventId)
    }

    private companion object {
        const val UNKNOWN_ERROR = "UNKNOWN"
    }
}
