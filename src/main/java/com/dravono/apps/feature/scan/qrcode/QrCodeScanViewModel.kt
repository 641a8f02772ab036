/*
 * Drives a QR scanning screen: each scanned text goes to an offline save, an in-app link or an
 * online lookup, and the outcome is published as screen state plus one-shot effects. scan runs one
 * coroutine job at a time. For a successful lookup, qualifier forms are fetched and
 * qualifyButtonStateResolver chooses between a profile sheet with an action and opening the
 * profile directly. The last result and its forms are kept in fields so that confirmQualifier and
 * retryQualification, called later from the sheet, can act on them. New scans are dropped while
 * one runs or a sheet action is shown.
 */
package com.dravono.apps.feature.scan.qrcode

import androidx.lifecycle.LiveData as s
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.data.db.room.model.OfflineQualifierEntity
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.livedata.SingleLiveEvent as EventChannel
import com.valsafen.android.internal.links.LinkValidator
import com.valsafen.android.internal.nonpurgeable.NonPurgeableDao
import com.valsafen.android.internal.qualification.QualifierForm
import com.valsafen.android.internal.qualification.ScanResultHolder
import com.valsafen.android.internal.repository.LeadQualificationRepository
import com.valsafen.android.internal.repository.UserRepository
import com.valsafen.android.internal.resources.EventBus
import com.valsafen.android.internal.scanfeature.R
import com.valsafen.android.internal.scanmodel.ProfileSheet
import com.valsafen.android.internal.scanresult.ScanResult
import com.valsafen.android.internal.scanstate.PendingScan
import com.dravono.apps.feature.scan.qrcode.QualifyAction
import com.valsafen.android.internal.scanstate.ScanState
import com.valsafen.android.internal.session.SessionDataSource
import com.valsafen.android.internal.utility.UtilityRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

/**
 * In this class, state is changed only through setState, and each change copies the current state.
 */
@HiltViewModel
internal class QrCodeScanViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val userRepository: UserRepository,
    private val appStateManager: SessionDataSource,
    private val converter: ScanResultMapper,
    private val utilityRepository: UtilityRepository,
    private val leadQualificationRepository: LeadQualificationRepository,
    private val linkValidator: LinkValidator,
    private val stringResourceProvider: EventBus,
    private val qualifyButtonStateResolver: QualifyButtonStateResolver,
    private val dao: NonPurgeableDao,
) : BaseViewModel<ScanState>(baseDependencies) {

    /**
     * Navigation and messages go through this one-shot channel, which is exposed read-only as
     * effects.
     */
    private val eventChannel = EventChannel<ScanEffect>()
    val effects: s<ScanEffect> = eventChannel
    val uiState: s<ScanState> get() = stateHolder

    private var scanJob: Job? = null
    /**
     * Set before the job launches and cleared at the end of its block; isBusy reads it together
     * with mainAction.
     */
    private var isScanning: Boolean = false
    /**
     * Last successful lookup with its event id. confirmQualifier and retryQualification throw if
     * it is still null.
     */
    private var pendingScanResult: PendingScan? = null
    /**
     * A NotFound result returns before this field is written, so an older value can remain.
     */
    private var qualifierForms: ScanResultHolder<QualifierForm>? = null

    init {
        setState(ScanState())
    }

    private fun setState(state: ScanState) = postState(state)

    /**
     * Clearing mainAction lets isBusy accept scans again.
     */
    fun hideLoading() {
        setState(state.copy(mainAction = null))
    }

    fun confirmQualifier() {
        // requireNotNull throws IllegalArgumentException if no forms or no successful scan has
        // been stored yet.
        val currentQualifierForms = requireNotNull(qualifierForms).id
        val currentPendingScanResult = requireNotNull(pendingScanResult).result
        // A NotFound result has no code, so the method returns here and leaves loading and the
        // sheet action unchanged.
        val sharedScanCode = extractScanCode(currentPendingScanResult) ?: return
        eventChannel.send(ScanEffect.NavigationEffect.OpenQualificationForm(currentQualifierForms, sharedScanCode))
        setState(state.copy(isLoading = false, mainAction = null))
    }

    fun retryQualification() {
        val pendingScan = requireNotNull(pendingScanResult)
        // Skips qualification and opens the profile for the stored scan, which also clears the
        // sheet action.
        emitScanSuccess(pendingScan)
    }

    fun scan(content: String?, eventId: String) {
        // A null text or a busy screen drops the scan; otherwise any earlier job is cancelled
        // before the new one starts.
        if (content != null && !isBusy()) {
            cancelScanJob()
            isScanning = true
            scanJob = viewModelScope.launch {
                when {
                    // Checked in order: being offline wins even for an internal link, and only
                    // text that is neither goes to the network lookup.
                    !appStateManager.isOnline() -> {
                        saveOfflineScanImmediatelyAndOpenDialog(content, eventId)
                    }
                    linkValidator.isInternalLink(content) -> {
                        eventChannel.send(ScanEffect.NavigationEffect.OpenUniversalLink(content))
                    }
                    else -> {
                        scanCode(content, eventId)
                    }
                }
                // Reached after any branch returns normally, so the next scan is accepted unless a
                // sheet action was set.
                isScanning = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        setState(ScanState(isLoading = false))
    }

    // A scan is ignored while one is running or a qualify action is shown.
    private fun isBusy(): Boolean = isScanning || state.mainAction != null

    private fun handleError(throwable: Throwable) {
        // The text shown is whatever repository.getMessage derives from the throwable.
        eventChannel.send(ScanEffect.ShowMessage(repository.getMessage(throwable)))
    }

    /**
     * Maps the stored result to profile data and navigates, then clears loading and any sheet
     * action.
     */
    private fun emitScanSuccess(data: PendingScan) {
        eventChannel.send(ScanEffect.NavigationEffect.OpenProfile(converter.mapScanResult(data.result, data.eventId)))
        setState(state.copy(isLoading = false, mainAction = null))
    }

    /**
     * Any failure from save becomes a message; on success, the saved contact's id opens the
     * offline dialog.
     */
    private suspend fun saveOfflineScanImmediatelyAndOpenDialog(content: String, eventId: String) {
        runCatching {
            utilityRepository.save(content, eventId)
        }.onSuccess { offlineContact ->
            eventChannel.send(ScanEffect.NavigationEffect.ShowOfflineScanDialog(offlineContact.id))
        }.onFailure { error ->
            handleError(error)
        }
    }

    private suspend fun scanCode(content: String, eventId: String) {
        // Loading is turned on here and turned off on failure; on success, the result handler
        // decides the next state.
        setState(state.copy(isLoading = true))
        runCatching {
            // If the lookup takes longer than 2 seconds, withTimeout throws, runCatching captures
            // it, and the failure path shows a message.
            withTimeout(SCAN_TIMEOUT_SECONDS.seconds) {
                userRepository.getScanResult(content, eventId).await()
            }
        }.onSuccess { result ->
            handleScanCodeResult(result, content, eventId)
        }.onFailure { error ->
            handleError(error)
            setState(state.copy(isLoading = false))
        }
    }

    private suspend fun handleScanCodeResult(result: ScanResult, content: String, eventId: String) {
        when (result) {
            is ScanResult.Success -> {
                val pendingScan = PendingScan(result, eventId)

                // Stored before the forms lookup so that a later confirm or retry uses this scan.
                pendingScanResult = pendingScan

                // This call also stores the fetched forms in the qualifierForms field before the
                // resolver picks a destination.
                when (val qualifierForms = getQualifiersAction(result, eventId)) {
                    is QualifyDestination.ShowBottomSheetWithAction -> {
                        // A non-null mainAction keeps isBusy true until hideLoading,
                        // confirmQualifier or emitScanSuccess clears it.
                        setState(
                            state.copy(
                                isLoading = false,
                                mainAction = ProfileSheet(
                                    getResultMessage(result),
                                    converter.resolveScanUrl(result),
                                    qualifierForms.mainAction
                                )
                            )
                        )
                    }

                    QualifyDestination.RedirectToProfileDirectly -> {
                        // The scan_complete message appears only for results other than NotFound;
                        // the profile opens in both cases.
                        if (isQualifiable(pendingScan.result)) {
                            eventChannel.send(ScanEffect.ShowMessage(stringResourceProvider.getString(R.string.scan_complete)))
                        }
                        emitScanSuccess(pendingScan)
                    }

                }
            }

            is ScanResult.Failure -> {
                // Failures are mapped together with the scanned text, and unknown results become
                // UnknownCode with no cause; both go to the error screen.
                emitScanError(converter.mapScanCodeFailure(result.error, content))
            }

            is ScanResult.Unknown -> {
                emitScanError(ScanResult2.UnknownCode(null, content))
            }
        }
    }

    private suspend fun getQualifierForms(
        resultData: ScanResult.Success,
        eventId: String
    ): ScanResultHolder<QualifierForm>? {
        // NotFound yields no code, so nothing is saved offline, no lookup runs and null is
        // returned.
        val sharedScanCode = extractScanCode(resultData) ?: return null
        // The event's forms with their questions are kept on the device too, for qualifying the scans made offline.
        runCatching { withContext(Dispatchers.IO) { dao.saveOfflineQualifiers(OfflineQualifierEntity(eventId, leadQualificationRepository.getOfflineQualifierForms(eventId))) } }
        // A failed lookup is treated as having no qualifier forms.
        return runCatching {
            leadQualificationRepository.getQualifierForms(eventId, sharedScanCode)
        }.getOrNull().also {
            qualifierForms = it
        }
    }

    private suspend fun getQualifiersAction(resultData: ScanResult.Success, eventId: String): QualifyDestination {
        val forms = getQualifierForms(resultData, eventId)
        // The resolver gets null both when the code is missing and when the lookup failed.
        return qualifyButtonStateResolver.resolve(forms)
    }

    private fun cancelScanJob() {
        // Cancelling stops a running lookup; scan sets isScanning again right after.
        scanJob?.cancel()
        scanJob = null
    }

    private fun emitScanError(scanError: ScanResult2) {
        setState(state.copy(isLoading = false, mainAction = null))
        eventChannel.send(ScanEffect.NavigationEffect.RedirectToError(scanError))
    }

    /**
     * Only NotFound counts as not qualifiable; the when covers every Success subtype.
     */
    private fun isQualifiable(successResult: ScanResult.Success) = when (successResult) {
        is ScanResult.Success.NotFound -> false
        is ScanResult.Success.Connection,
        is ScanResult.Success.BasicPerson,
        is ScanResult.Success.PublicUser -> true
    }

    /**
     * Each variant keeps its code in a different field, and BasicPerson uses userId.
     */
    private fun extractScanCode(resultData: ScanResult.Success) = when (resultData) {
        is ScanResult.Success.Connection -> resultData.data.id
        is ScanResult.Success.BasicPerson -> resultData.data.userId
        is ScanResult.Success.PublicUser -> resultData.data.id
        is ScanResult.Success.NotFound -> null
    }

    /**
     * The sheet's message is scan_failed for NotFound and scan_complete for every other success.
     */
    private fun getResultMessage(resultData: ScanResult.Success): String =
        when (resultData) {
            is ScanResult.Success.NotFound -> stringResourceProvider.getString(R.string.scan_failed)
            is ScanResult.Success.BasicPerson,
            is ScanResult.Success.PublicUser,
            is ScanResult.Success.Connection -> stringResourceProvider.getString(R.string.scan_complete)
        }

    private companion object {
        /**
         * Seconds allowed for the online lookup before withTimeout abandons it.
         */
        private const val SCAN_TIMEOUT_SECONDS = 2L
    }
}
