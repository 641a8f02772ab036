package com.valsafen.android.internal.z10

import com.dravono.apps.core.data.db.room.model.OfflineScanEntity
import com.valsafen.android.internal.nonpurgeable.NonPurgeableDao
import com.valsafen.android.internal.repository.LeadQualificationRepository
import com.valsafen.android.internal.repository.UserRepository
import com.valsafen.android.internal.scanresult.ScanResult
import com.valsafen.android.internal.session.SessionDataSource
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Sends the scans queued offline to the backend once the device is online, and holds that back
 * while a screen that works on a queued scan is shown. A scan the backend refuses stays queued with
 * its error; one it accepts leaves the queue, after its offline qualification, if any, is sent for
 * the person it named.
 */
class a(
    private val dao: NonPurgeableDao,
    private val userRepository: UserRepository,
    private val session: SessionDataSource,
    private val leadQualificationRepository: LeadQualificationRepository,
) {
    private val holders = AtomicInteger()

    fun hold() {
        holders.incrementAndGet()
    }

    fun release() {
        holders.decrementAndGet()
    }

    /** Sends the event's pending scans, all events' without one; returns the scans still queued. */
    suspend fun synchronize(eventId: String?): List<OfflineScanEntity> = withContext(Dispatchers.IO) {
        if (holders.get() == 0 && session.isOnline()) {
            for (scan in queued(eventId).filter { it.errorCode == null }) {
                val result = runCatching { userRepository.getScanResult(scan.content, scan.eventId).blockingGet() }
                    .getOrElse { break }
                when (result) {
                    is ScanResult.Success -> {
                        runCatching { sendQualification(scan, result) }.getOrElse { break }
                        dao.deleteOfflineScan(scan.id)
                    }
                    is ScanResult.Failure -> dao.setOfflineScanError(scan.id, result.error.code?.name ?: UNKNOWN_ERROR)
                    else -> dao.setOfflineScanError(scan.id, UNKNOWN_ERROR)
                }
            }
        }
        queued(eventId)
    }

    private fun queued(eventId: String?) = if (eventId == null) dao.getAllOfflineScans() else dao.getOfflineScans(eventId)

    /** Sends the answers given offline to each form for the scanned person, with the scan's rating, notes and tags, then drops them. */
    private suspend fun sendQualification(scan: OfflineScanEntity, result: ScanResult.Success) {
        val qualification = dao.getOfflineQualification(scan.id) ?: return
        val leadId = when (result) {
            is ScanResult.Success.Connection -> result.data.id
            is ScanResult.Success.BasicPerson -> result.data.userId
            is ScanResult.Success.PublicUser -> result.data.id
            is ScanResult.Success.NotFound -> null
        }
        if (leadId != null) {
            val forms = JSONObject(qualification.answers)
            for (formId in forms.keys()) {
                val form = forms.getJSONObject(formId)
                val answers = form.keys().asSequence().flatMap { questionId ->
                    val given = form.getJSONArray(questionId)
                    (0 until given.length()).map { questionId to given.getString(it) }
                }.toList()
                leadQualificationRepository.qualify(scan.eventId, leadId, formId, answers, scan.rating, qualification.notes, qualification.tags?.lines().orEmpty())
            }
        }
        dao.deleteOfflineQualification(scan.id)
    }

    private companion object {
        const val UNKNOWN_ERROR = "UNKNOWN"
    }
}
