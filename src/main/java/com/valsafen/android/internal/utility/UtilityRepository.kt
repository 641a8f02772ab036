package com.valsafen.android.internal.utility

import com.dravono.apps.core.data.db.room.model.OfflineScanEntity
import com.valsafen.android.internal.nonpurgeable.NonPurgeableDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps scans made offline in the device's store until they can be sent. */
class UtilityRepository(private val dao: NonPurgeableDao) {

    /** Queues [content] scanned in [eventId] and returns the queued scan. */
    suspend fun save(content: String, eventId: String): OfflineScanEntity = withContext(Dispatchers.IO) {
        val scan = OfflineScanEntity(0, content, eventId, System.currentTimeMillis(), null, null)
        val id = dao.insertOfflineScan(scan)
        OfflineScanEntity(id, scan.content, scan.eventId, scan.scannedAt, null, null)
    }
}
