/*
 * Builds the qualification state for a person's connection and publishes it through a state flow.
 * setConnectionInfo clears the qualification cache, stores the connection as init data and starts
 * a fetch. setEventId and setExhibitorId change which event or exhibitor is in focus and refetch
 * with the stored init data, so they do nothing until setConnectionInfo has received a non-null
 * connection. Each fetch first publishes a Loading state. It then picks a single-event or
 * multi-event mode, loads the answers and the logged-in user, and publishes the final
 * QualificationState, or null if anything throws.
 */
package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.qualification.ConnectionInfo
import com.valsafen.android.internal.qualification.QualificationCachedRepository
import com.valsafen.android.internal.qualification.QualificationResponsesStateGenerator
import com.valsafen.android.internal.qualification.QualificationState
import com.valsafen.android.internal.repository.UserRepository
import com.valsafen.android.internal.event.EventData
import com.valsafen.android.internal.eventui.EventDataToSimpleEventItemUiConverter
import com.valsafen.android.internal.exhibitor.ExhibitorItem
import com.valsafen.android.internal.exhibitor.ExhibitorResponse
import com.valsafen.android.internal.exhibitor.QualificationData
import com.valsafen.android.internal.qualificationui.AnswerUi
import com.valsafen.android.internal.qualificationui.EventSection
import com.valsafen.android.internal.qualificationui.EventSubtitle
import com.valsafen.android.internal.qualificationui.FormFieldToUiReplyConverter
import com.valsafen.android.internal.qualificationui.ResponsesState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import javax.inject.Inject

internal class QualificationSectionManager @Inject constructor(
    private val qualificationFormFieldToUiReplyConverter: FormFieldToUiReplyConverter,
    private val userRepository: UserRepository,
    private val eventDataToSimpleEventItemUiConverter: EventDataToSimpleEventItemUiConverter,
    private val qualificationResponsesStateGenerator: QualificationResponsesStateGenerator,
    private val qualificationCachedRepository: QualificationCachedRepository,
) {
    /**
     * Null until the first fetch starts, and set back to null whenever a fetch fails.
     */
    private val stateFlow = MutableStateFlow<QualificationState?>(null)
    val state = stateFlow.asStateFlow()

    /**
     * Focused event set by setEventId; it is only read in multi-event mode, as the focused event
     * id.
     */
    private var eventId: String? = null
    /**
     * Cleared by setEventId, so a newly chosen event starts on its first exhibitor.
     */
    private var exhibitorId: String? = null
    /**
     * Kept so setEventId and setExhibitorId can rerun a fetch without the caller passing the
     * connection again.
     */
    private var initData: QualificationInitData? = null

    private fun selectEventSection(
        availableEventIdsForQualification: List<EventData>,
        selectedEvent: EventData,
    ): EventSection =
        if (availableEventIdsForQualification.size > 1) {
            EventSection.Event(eventDataToSimpleEventItemUiConverter.convert(selectedEvent))
        } else {
            EventSection.None
        }

    private fun convertExhibitorAnswers(
        exhibitor: ExhibitorResponse<ExhibitorItem.Profile>?
    ): List<AnswerUi.Item>? =
        exhibitor?.items?.firstOrNull()?.answers?.mapNotNull { field ->
            qualificationFormFieldToUiReplyConverter.convert(field)
        }

    private suspend fun fetchQualifiers(
        connectionInfo: ConnectionInfo,
        qualificationMode: EventQualification,
    ) {
        when (qualificationMode) {
            is EventQualification.SpecificEventOnly -> {
                setState(
                    fetchQualifiersAnswersAndCreateSection(
                        connectionInfo, qualificationMode.eventId, EventSection.None
                    )
                )
            }

            is EventQualification.MultiEvent -> {
                val eventData = qualificationMode.availableEventIdsForQualification
                // An explicit focus wins over the first available event. With an empty list, or a
                // focused id that is not in the list, selectedEvent is null and the else branch
                // runs.
                val selectedEventId =
                    qualificationMode.focusedEventId ?: qualificationMode.availableEventIdsForQualification.firstOrNull()?.id
                val selectedEvent =
                    qualificationMode.availableEventIdsForQualification.find { it.id == selectedEventId }

                if (selectedEvent != null) {
                    val eventSection = selectEventSection(eventData, selectedEvent)
                    setState(
                        fetchQualifiersAnswersAndCreateSection(
                            connectionInfo, selectedEvent.id, eventSection
                        )
                    )
                } else {
                    // With no usable event, responses are built from the connection and the
                    // logged-in user alone, with null exhibitor answers and no section or
                    // subtitle.
                    val user = connectionInfo.user
                    val loggedInUser = userRepository.fetchUser(connectionInfo.userId)
                    val userResponses = qualificationResponsesStateGenerator.generate(user, null, loggedInUser)
                    setState(
                        QualificationState(
                            EventSection.None, EventSubtitle.None, userResponses
                        )
                    )
                }
            }
        }
    }

    private suspend fun fetchQualifiersAnswersAndCreateSection(
        connectionInfo: ConnectionInfo,
        eventIdWithQualifiers: String,
        eventSection: EventSection,
    ): QualificationState {
        // Served from the cached repository, which setConnectionInfo clears before each new
        // connection.
        val answers = qualificationCachedRepository.fetch(eventIdWithQualifiers, connectionInfo.userId)
        val loggedInUser = userRepository.fetchUser(connectionInfo.userId)
        val exhibitor = findExhibitor(answers, exhibitorId)
        val userResponses = qualificationResponsesStateGenerator.generate(
            connectionInfo.user,
            convertExhibitorAnswers(exhibitor),
            loggedInUser
        )
        // The exhibitor name is shown only when there are several exhibitors to tell apart; if the
        // focused id matched none, the subtitle is empty text.
        val subtitle = if (answers.exhibitorsResult.exhibitors.size > 1) {
            EventSubtitle.Text(exhibitor?.profile?.exhibitor?.name ?: "")
        } else {
            EventSubtitle.None
        }

        return QualificationState(eventSection, subtitle, userResponses)
    }

    private fun findExhibitor(
        qualificationData: QualificationData,
        exhibitorIdToFocusOn: String?,
    ): ExhibitorResponse<ExhibitorItem.Profile>? {
        val exhibitors = qualificationData.exhibitorsResult.exhibitors
        return when {
            // An empty list gives null. A given id must match exactly, and a miss also gives null
            // rather than falling back to the first exhibitor. With no id, the first exhibitor is
            // used.
            exhibitors.isEmpty() -> null
            exhibitorIdToFocusOn != null -> {
                exhibitors.firstOrNull {
                    it.profile.exhibitor.id == exhibitorIdToFocusOn
                }
            }

            else -> {
                exhibitors.first()
            }
        }
    }

    private fun resolveQualificationMode(
        connectionInfoWithId: ConnectionInfo,
        singleQualifiersEventId: String?,
    ): EventQualification =
        when {
            singleQualifiersEventId != null -> {
                EventQualification.SpecificEventOnly(singleQualifiersEventId)
            }

            else -> {
                // Only a connection carrying event ids contributes events; the other two statuses
                // give an empty list, which leads to the fallback responses in fetchQualifiers.
                val eventIdList = when (val status = connectionInfoWithId.connectionStatus) {
                    ConnectionStatus.NotConnected -> {
                        emptyList()
                    }
                    ConnectionStatus.Connected.Unknown -> {
                        emptyList()
                    }
                    is ConnectionStatus.Connected.WithEvents -> {
                        status.eventIds
                    }
                }
                // Passes the event chosen through setEventId as the focus, which may be null.
                EventQualification.MultiEvent(eventIdList, eventId)
            }
        }

    private suspend fun startQualificationFetch(initData: QualificationInitData) {
        val mode = resolveQualificationMode(initData.connectionInfo, initData.singleQualifiersId)
        // Loading is published before the fetch, so observers replace any earlier result while the
        // fetch runs.
        setState(
            QualificationState(
                eventSection = EventSection.None,
                eventSubtitle = EventSubtitle.None,
                responsesState = ResponsesState.Loading
            )
        )
        // Any failure in the fetch is turned into a null state instead of being passed on to the
        // caller.
        runCatching { fetchQualifiers(initData.connectionInfo, mode) }.onFailure {
            setState(null)
        }
    }

    private fun setState(state: QualificationState?) {
        stateFlow.value = state
    }

    suspend fun setConnectionInfo(
        connectionInfoWithId: ConnectionInfo?,
        singleQualifiersEventId: String?,
    ) {
        // The cache is cleared even for a null connection. That early return leaves initData and
        // the published state as they were.
        qualificationCachedRepository.clear()
        if (connectionInfoWithId == null) {
            return
        }
        val newInitData = QualificationInitData(
            connectionInfoWithId,
            singleQualifiersEventId
        )
        initData = newInitData
        startQualificationFetch(newInitData)
    }

    fun getQualificationItems(): List<ExhibitorResponse<*>>? =
        qualificationCachedRepository.items()

    suspend fun setEventId(eventId: String) {
        this.eventId = eventId
        // The old exhibitor id belonged to the previous event's exhibitors, so the focus is reset.
        exhibitorId = null
        initData?.let {
            startQualificationFetch(it)
        }
    }

    suspend fun setExhibitorId(exhibitorId: String) {
        // Keeps the current event focus and refetches, so findExhibitor now looks up this id.
        this.exhibitorId = exhibitorId
        initData?.let {
            startQualificationFetch(it)
        }
    }
}
