/*
 * Tracks one cached media source by wrapping a SourceCacher and acting as its events listener.
 * Each progress or status callback is copied into the shared progress object, stored as a
 * CachingTaskEntry in the app-wide caching task collection, and sent out as an event. start() and
 * pause() go through CacheService using the task id, while startInternal() and pauseInternal()
 * drive the cacher directly. Removal takes two steps: remove() sets the removing flag, and
 * finishRemoval() runs either at once or after a loading task reports IDLE or an error. Offline
 * DRM license creation is tracked by offlineSessionCreationStarted and keyIds, and the key ids are
 * saved to DrmOfflineSessionStorage under the task id.
 */
package com.valsafen.android.internal.cache

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import com.valsafen.android.api.cache.CachingParameters
import com.valsafen.android.api.cache.CachingTask
import com.valsafen.android.api.cache.CachingTaskError
import com.valsafen.android.api.cache.CachingTaskLicense
import com.valsafen.android.api.cache.CachingTaskStatus
import com.valsafen.android.api.error.ErrorCode
import com.valsafen.android.api.event.cache.task.CachingTaskEvent
import com.valsafen.android.api.source.SourceDescription
import com.valsafen.android.api.source.drm.DRMConfiguration
import com.valsafen.android.api.timerange.TimeRanges
import com.valsafen.android.core.cache.SourceCacher
import com.valsafen.android.core.cache.model.CachingTaskEntry
import com.valsafen.android.core.cache.model.collection.CachingTaskCollection
import com.valsafen.android.core.jsenv.AppContextHelper
import com.valsafen.android.core.jsenv.http.HttpClientBridge
import com.valsafen.android.core.sbggen.cache.CoreSourceCacherBridge
import com.valsafen.android.internal.hi0.b
import com.valsafen.android.internal.ih0.n
import com.valsafen.android.internal.ih0.q
import com.valsafen.android.internal.kh0.d
import com.valsafen.android.internal.kh0.f
import com.valsafen.android.internal.kh0.g
import com.valsafen.mediacodec.bridge.DrmOfflineSessionStorage
import java.util.ArrayList
import java.util.Date
import java.util.UUID

/**
 * The getters read from progress, which onProgress() and onStateChange() refresh, so their values
 * are only as recent as the last callback.
 */
internal class CachingTaskImpl(
    private val id: String,
    private val source: SourceDescription,
    private val parameters: CachingParameters,
    val progress: f,
    network: com.valsafen.android.internal.ai0.a,
    httpClientBridge: HttpClientBridge
) : b<CachingTaskEvent<*>>(),
    CachingTask,
    SourceCacher.EventsListener {

    /**
     * This is called only from finishRemoval(), at most once per task because the removed flag
     * blocks repeats; a null listener means nothing is told.
     */
    private var onRemoveListener: RemoveTaskListener? = null

    private val cachingTaskCollection: CachingTaskCollection =
        AppContextHelper.getSingleTon().persistentStorage.cachingTasks
    /**
     * The cacher is chosen once, at construction: g when n.isProgressiveSource accepts the first
     * source, otherwise CoreSourceCacherBridge; source.sources must not be empty, or the index
     * lookup throws.
     */
    private val sourceCacher: SourceCacher =
        if (n.isProgressiveSource(source.sources[0])) {
            g(
                network
            )
        } else {
            CoreSourceCacherBridge()
        }
    private var error: CachingTaskError? = null
    /**
     * removed makes finishRemoval() run only once, and removing is set by remove() and never
     * cleared, so a task being removed stays in that mode.
     */
    private var removed = false
    private var removing = false
    /**
     * Both ids stay null until initializeNotificationIds() runs, and notificationIdsInitialized()
     * is true only when both are set.
     */
    private var statusNotificationId: Int? = null
    private var progressNotificationId: Int? = null
    /**
     * Key ids gather across onOfflineLicenseEvent calls between license creation start and finish,
     * and the full list is saved each time.
     */
    private val keyIds: MutableList<UUID> = ArrayList()
    /**
     * While this is true, renew() does nothing.
     */
    private var offlineSessionCreationStarted = false
    private val license: CachingTaskLicense = d(this)

    /**
     * The order matters: the cacher is set up and given this listener before the expiry check, so
     * an expired task has its files removed already while it is being built.
     */
    init {
        sourceCacher.init(id, source, parameters, httpClientBridge)
        sourceCacher.setEventsListener(this)
        removeIfExpired()
    }

    /**
     * The cached data is removed first, then the DRM data is cleared, and only after that is the
     * listener told.
     */
    fun finishRemoval() {
        if (removed) {
            return
        }
        removed = true
        sourceCacher.removeAll()
        clearDrmData()
        onRemoveListener?.onRemoveTask(this)
    }

    fun clearDrmData() {
        // remove offline DRM sessions
        val drmOfflineSessionStorage = DrmOfflineSessionStorage.getInstance()
        // The flag and key ids are reset only when a storage instance exists; otherwise they keep
        // their values.
        if (drmOfflineSessionStorage != null) {
            offlineSessionCreationStarted = false
            keyIds.clear()
            drmOfflineSessionStorage.removeTaskDrmData(id)
        }
    }

    fun removeIfExpired() {
        // Only the files are removed here; the status, the stored entry and the removal flags are
        // left unchanged.
        if (parameters.expirationDate.before(Date())) {
            q.logInfo(THEOCACHE_TAG, "Caching task is expired, removing the files.")
            sourceCacher.removeFiles()
        }
    }

    override fun getBytes(): Long {
        return progress.bytes
    }

    override fun getBytesCached(): Long {
        return progress.bytesCached
    }

    override fun getCached(): TimeRanges {
        return progress.cached
    }

    override fun getDuration(): Double {
        return progress.duration
    }

    override fun getError(): CachingTaskError? {
        return error
    }

    override fun getId(): String {
        return id
    }

    override fun getParameters(): CachingParameters {
        return parameters
    }

    override fun getPercentageCached(): Double {
        return progress.percentageCached
    }

    override fun getProgressNotificationId(): Int? {
        return progressNotificationId
    }

    override fun getSecondsCached(): Double {
        return progress.secondsCached
    }

    override fun getSource(): SourceDescription {
        return source
    }

    override fun getStatus(): CachingTaskStatus {
        return progress.status
    }

    override fun getStatusNotificationId(): Int? {
        return statusNotificationId
    }

    /**
     * Once both ids are set, notificationIdsInitialized() returns true.
     */
    fun initializeNotificationIds(statusNotificationId: Int, progressNotificationId: Int) {
        this.statusNotificationId = statusNotificationId
        this.progressNotificationId = progressNotificationId
    }

    override fun license(): CachingTaskLicense {
        return license
    }

    fun notificationIdsInitialized(): Boolean {
        return statusNotificationId != null && progressNotificationId != null
    }

    override fun onError(error: CachingTaskError) {
        // While a removal is pending, any error completes the removal instead of being recorded or
        // reported.
        if (removing) {
            finishRemoval()
            return
        }
        // The error is stored before the status changes, so listeners of the ERROR status event
        // can already read it through getError().
        this.error = error
        onStateChange(CachingTaskStatus.ERROR)
        dispatchEvent(com.valsafen.android.internal.ti0.a(Date(), error))
    }

    override fun onFinishOfflineLicenseCreation() {
        q.logVerbose(THEOCACHE_TAG, "Caching task license creation finished.")
        offlineSessionCreationStarted = false
        keyIds.clear()
    }

    override fun onOfflineLicenseEvent(
        keys: List<UUID>,
        error: CachingTaskError?,
        keepFiles: Boolean
    ) {
        if (error == null) {
            q.logVerbose(THEOCACHE_TAG, "Caching task license creation: OK")
            // offline session creation succeeded
            this.keyIds.addAll(keys)
            val drmOfflineSessionStorage = DrmOfflineSessionStorage.getInstance()
            // On success the new keys are added to any earlier ones, and the whole list is saved
            // only when storage exists and the list is not empty.
            if (drmOfflineSessionStorage != null && this.keyIds.isNotEmpty()) {
                drmOfflineSessionStorage.saveTaskDrmData(id, this.keyIds)
            }
        } else {
            // offline session creation failed
            q.logVerbose(THEOCACHE_TAG, "Caching task license creation Error: " + error.description)
            // On failure the cacher is paused, the files are kept only when keepFiles is true, and
            // onError() then records the error, or finishes the removal if one is pending.
            keyIds.clear()
            offlineSessionCreationStarted = false
            sourceCacher.pause()
            if (!keepFiles) {
                sourceCacher.removeFiles()
            }
            onError(error)
        }
    }

    override fun onProgress() {
        progress.duration = sourceCacher.duration
        // The cacher's byte counts are widened to Long when they are copied into progress.
        progress.bytes = sourceCacher.bytes.toLong()
        progress.bytesCached = sourceCacher.bytesCached.toLong()
        progress.cached = com.valsafen.android.internal.eh0.b.fromCoreTimeRanges(
            sourceCacher.cached
        )
        progress.secondsCached = sourceCacher.secondsCached
        progress.percentageCached = sourceCacher.percentageCached
        // The entry is written again on every progress callback, so the stored progress follows
        // the latest values.
        cachingTaskCollection.add(
            CachingTaskEntry(
                id,
                id,
                source,
                parameters,
                progress
            )
        )
        dispatchEvent(
            com.valsafen.android.internal.ti0.b(
                Date(),
                progress
            )
        )
    }

    override fun onStartOfflineLicenseCreation() {
        q.logVerbose(THEOCACHE_TAG, "Caching task license creation started.")
        offlineSessionCreationStarted = true
        keyIds.clear()
    }

    override fun onStateChange(status: CachingTaskStatus) {
        // A pending removal finishes when the cacher goes IDLE, for example after pause() stops a
        // loading task; the status itself is then not updated.
        if (removing && status == CachingTaskStatus.IDLE) {
            finishRemoval()
            return
        }
        // A repeated status is ignored: nothing is stored and no event is sent, so a second ERROR
        // after a first sends nothing.
        if (progress.status == status) {
            return
        }
        progress.status = status
        cachingTaskCollection.add(
            CachingTaskEntry(
                id,
                id,
                source,
                parameters,
                progress
            )
        )
        // The status event is sent synchronously, unlike the asynchronous progress and error
        // events.
        dispatchEventSync(
            com.valsafen.android.internal.ti0.c(
                Date(),
                status
            )
        )
        // After EVICTED is delivered, all listeners are detached, so later events reach no one.
        if (status == CachingTaskStatus.EVICTED) {
            removeAllEventListeners()
        }
    }

    override fun pause() {
        val appContext = AppContextHelper.getSingleTon().context
        CacheService.pauseCaching(appContext, id)
    }

    fun pauseInternal() {
        sourceCacher.pause()
    }

    /**
     * A repeated call is ignored. A LOADING task is paused and finishes removal when IDLE or an
     * error arrives; any other status removes it at once.
     */
    override fun remove() {
        if (removing) {
            return
        }
        removing = true
        if (progress.status == CachingTaskStatus.LOADING) {
            pause()
        } else {
            finishRemoval()
        }
    }

    fun renew(drmConfiguration: DRMConfiguration?) {
        // A renewal is skipped while offline license creation is in progress.
        if (offlineSessionCreationStarted) {
            return
        }
        q.logInfo(THEOCACHE_TAG, "Renewing caching task license.")
        sourceCacher.renew(drmConfiguration)
    }

    fun setOnRemoveListener(listener: RemoveTaskListener?) {
        onRemoveListener = listener
    }

    override fun start() {
        // The previous error is cleared before anything else, so a denied permission replaces it
        // with a new one.
        error = null
        // On API level 34 and up, a denied FOREGROUND_SERVICE_DATA_SYNC permission reports an
        // error and returns without asking CacheService to start.
        if (VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val appContext = AppContextHelper.getSingleTon().context
            if (appContext.checkSelfPermission(Manifest.permission.FOREGROUND_SERVICE_DATA_SYNC)
                == PackageManager.PERMISSION_DENIED
            ) {
                onError(
                    CachingTaskError(
                        ErrorCode.CACHE_SOURCE_ERROR,
                        "Missing `android.permission.FOREGROUND_SERVICE_DATA_SYNC` permission in the" +
                            " application AndroidManifest.xml"
                    )
                )
                return
            }
        }

        val appContext = AppContextHelper.getSingleTon().context
        CacheService.startCaching(appContext, id)
    }

    /**
     * This starts the cacher directly, without the permission check or CacheService that start()
     * uses.
     */
    fun startInternal() {
        sourceCacher.start()
    }

    internal fun interface RemoveTaskListener {

        fun onRemoveTask(cachingTask: CachingTaskImpl)
    }
}

/**
 * This log tag is used by every log call in the task.
 */
private const val THEOCACHE_TAG = "THEO_Cache"
