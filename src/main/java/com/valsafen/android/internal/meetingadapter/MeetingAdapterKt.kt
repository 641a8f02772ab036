/*
 * Builds the RecyclerView adapter delegates that render a meeting's list rows: the main meeting
 * card, the static content and banner rows, participant rows and action rows. Each delegate
 * inflates its own view binding and, in its `bind` block, pushes one model item into the views.
 * The meeting card is filled by a fixed series of private binders, each of which sets both the
 * shown and the hidden state of its views, so a recycled view never keeps values from an earlier
 * item. Countdown and progress widgets are reset when the row is recycled or when the time status
 * no longer needs them.
 */
package com.valsafen.android.internal.meetingadapter

import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.dravono.apps.core.ui.widget.ActionSection
import com.dravono.apps.core.ui.widget.ActionSectionType
import com.dravono.apps.core.ui.widget.TimeProgressView
import com.dravono.apps.feature.meetings.MeetingStatus
import com.dravono.apps.feature.meetings.R
import com.dravono.apps.feature.meetings.StatusChangeState
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.coloringprovider.ColoringProvider
import com.valsafen.android.internal.coloringprovider.ColoringProviderStore
import com.valsafen.android.internal.explanations.Explanation
import com.valsafen.android.internal.explanations.ExplanationsSection
import com.valsafen.android.internal.meetingbinding.ItemActionBinding
import com.valsafen.android.internal.meetingbinding.ItemContentBinding
import com.valsafen.android.internal.meetingbinding.ItemEmptyParticipantBinding
import com.valsafen.android.internal.meetingbinding.ItemMeetingBinding
import com.valsafen.android.internal.meetingbinding.ItemUserParticipantBinding
import com.valsafen.android.internal.meetingmodel.ActionItem
import com.valsafen.android.internal.meetingmodel.CancelAndTimeStatus
import com.valsafen.android.internal.meetingmodel.ContentItem
import com.valsafen.android.internal.meetingmodel.EmptyParticipantItem
import com.valsafen.android.internal.meetingmodel.InfoVideo
import com.valsafen.android.internal.meetingmodel.LocationsState
import com.valsafen.android.internal.meetingmodel.MeetingItem
import com.valsafen.android.internal.meetingmodel.MeetingListItem
import com.valsafen.android.internal.meetingmodel.TimeStatus
import com.valsafen.android.internal.meetingmodel.UserParticipantItem
import com.valsafen.android.internal.schedule.MeetingScheduleStatus
import com.valsafen.android.internal.timeformat.TimeZoneLabelFormatter
import com.valsafen.android.internal.viewutils.formatStatus
import com.valsafen.android.internal.viewutils.formatText
import com.valsafen.android.internal.viewutils.setTextColorAttrs
import com.valsafen.android.internal.viewutils.tintStatusIcon
import java.time.Duration
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Hides the Compose view when the list is null or empty and sets new content only when there is
 * something to show, so an emptied list leaves the old composition in place but hidden.
 */
fun handleExplanations(
    binding: ItemMeetingBinding,
    explanations: List<Explanation>?,
    coloring: ProductColoring,
) {
    binding.explanationsComposeView.apply {
        isVisible = !explanations.isNullOrEmpty()
        if (!explanations.isNullOrEmpty()) {
            setContent {
                ExplanationsSection(explanations = explanations, coloring = coloring)
            }
        }
    }
}

/**
 * Shows exactly one place text for physical or virtual locations and none for any other state. A
 * physical place gets the map icon and click handling only when `canShowOnMap` is true.
 */
private fun bindLocations(
    binding: ItemMeetingBinding,
    locationsState: LocationsState,
    meetingScheduleStatus: MeetingScheduleStatus,
    callbacks: MeetingCallbacks,
) {
    // Visibility is set before the `when` so that the branch not taken is hidden on a recycled
    // view.
    binding.physicalPlaceText.isVisible = locationsState is LocationsState.Physical
    binding.seeOnMapIcon.isVisible = locationsState is LocationsState.Physical && locationsState.canShowOnMap
    binding.virtualPlaceText.isVisible = locationsState is LocationsState.Virtual
    when (locationsState) {
        is LocationsState.Physical -> {
            // With a time-zone schedule, the place text is built by `TimeZoneLabelFormatter` from
            // the place schedule's label. With a local schedule, the location text is used as it
            // is.
            binding.physicalPlaceText.text =
                when (meetingScheduleStatus) {
                    is MeetingScheduleStatus.WithTimeZone ->
                        TimeZoneLabelFormatter.format(
                            binding.physicalPlaceText,
                            meetingScheduleStatus.placeSchedule.timeZoneLabel,
                            locationsState.text,
                        )

                    MeetingScheduleStatus.Local -> locationsState.text
                }

            (if (locationsState.canShowOnMap) {
                View.OnClickListener { callbacks.onLocationClick() }
            } else {
                null
            }).let { click ->
                listOf(
                    binding.physicalPlaceText,
                    binding.seeOnMapIcon,
                ).forEach {
                    it.setOnClickListener(click)
                }
            }
        }
        is LocationsState.Virtual -> {
            binding.virtualPlaceText.text =
                when (meetingScheduleStatus) {
                    is MeetingScheduleStatus.WithTimeZone ->
                        TimeZoneLabelFormatter.format(
                            binding.virtualPlaceText,
                            meetingScheduleStatus.placeSchedule.timeZoneLabel,
                            locationsState.text,
                        )

                    MeetingScheduleStatus.Local -> locationsState.text
                }
        }
        else -> {
            // no-op
        }
    }
}

/**
 * Fills the time text, adding a time-zone label when the schedule has one, and switches between
 * the normal and the conflict styling depending on `hasTimeConflict`.
 */
private fun bindTimeText(
    binding: ItemMeetingBinding,
    item: MeetingItem,
    showConflictWithActionButtons: Boolean,
    callbacks: MeetingCallbacks,
) {
    binding.timeText.text =
        when (item.scheduleStatus) {
            is MeetingScheduleStatus.WithTimeZone ->
                TimeZoneLabelFormatter.format(
                    binding.timeText,
                    (item.scheduleStatus as MeetingScheduleStatus.WithTimeZone).timeZoneLabel,
                    item.timeText,
                )

            MeetingScheduleStatus.Local -> item.timeText
        }
    binding.timeConflictButton.isVisible = item.hasTimeConflict

    // The conflict button's listener is set only in the conflict case. Otherwise the button is
    // hidden by the line above, so an old listener cannot be reached.
    if (item.hasTimeConflict) {
        // The conflict attribute is passed for both colour arguments, while the normal case uses
        // separate text and icon attributes.
        binding.timeText.setTextColorAttrs(R.attr.meetingTimeConflictColor, R.attr.meetingTimeConflictColor)
        binding.timeConflictButton.setOnClickListener {
            callbacks.onTimeConflictClick(showConflictWithActionButtons)
        }
    } else {
        binding.timeText.setTextColorAttrs(R.attr.meetingTimeTextColor, R.attr.meetingTimeIconColor)
    }
}

/**
 * The click listener is attached only while the row is visible.
 */
private fun bindManageSection(
    binding: ItemMeetingBinding,
    showManageSection: Boolean,
    callbacks: MeetingCallbacks,
) {
    binding.manageMeetingRowContainer.isVisible = showManageSection
    if (showManageSection) {
        binding.manageMeetingRow.setOnClickListener { callbacks.onManageClick() }
    }
}

/**
 * Shows either the cancelled text or one of the time-status widgets. For a cancelled meeting
 * `timeStatus` is null, and it takes the same path as `Finished`.
 */
private fun bindCancelAndTimeStatus(
    binding: ItemMeetingBinding,
    cancelAndTimeStatus: CancelAndTimeStatus,
) {
    binding.meetingCancelledText.isVisible = cancelAndTimeStatus is CancelAndTimeStatus.Cancelled
    val timeStatus = (cancelAndTimeStatus as? CancelAndTimeStatus.NotCancelled)?.timeStatus

    binding.virtualMeetingFinishedText.isVisible = timeStatus is TimeStatus.Finished
    binding.timeProgressView.isVisible = timeStatus is TimeStatus.InProgress
    when (timeStatus) {
        is TimeStatus.InProgress -> {
            // A recycled view may still have a countdown running from an upcoming meeting, so it
            // is hidden and reset before the progress bar takes over.
            binding.counterContainer.isVisible = false
            binding.countdownView.reset()
            binding.timeProgressView.progressBar.setTimeRange(
                timeStatus.beginsAt,
                timeStatus.endsAt,
            )
            // Each state change from the progress bar passes the seconds remaining, which
            // `setCountdownText` turns into the begin time and whole minutes left.
            binding.timeProgressView.progressBar.setStateChangedListener {
                setCountdownText(
                    beginsAt = timeStatus.beginsAt,
                    secondsLeft = it,
                    progressView = binding.timeProgressView,
                )
            }
        }
        TimeStatus.Finished, null -> {
            binding.counterContainer.isVisible = false
            binding.countdownView.reset()
        }
        is TimeStatus.Upcoming -> {
            // The counter is shown only if a countdown exists. Without one, the view is reset so
            // no earlier countdown keeps ticking.
            binding.counterContainer.isVisible = timeStatus.countdown != null
            timeStatus.countdown?.let {
                binding.countdownView.setCountDown(it.remainingTime)
            } ?: binding.countdownView.reset()
        }
    }
}

/**
 * Shows the status block only for received or sent invitations, but the Compose action section is
 * set for every status. `mapActionSection` chooses `Hidden`, `Visible` or `Empty` for it. The
 * expiration text is bound afterwards.
 */
private fun handleUserMeetingStatus(
    binding: ItemMeetingBinding,
    meetingStatus: MeetingStatus,
    callbacks: MeetingCallbacks,
    coloringManager: EventConfigProvider,
) {
    binding.meetingStatusLayout.root.isVisible =
        meetingStatus is MeetingStatus.InvitationReceived ||
        meetingStatus is MeetingStatus.InvitationSent
    binding.meetingStatusLayout.actionsComposeView.setContent {
        ActionSection(
            actionSection = mapActionSection(meetingStatus),
            coloring = coloringManager,
            onPrimaryClick = callbacks::onPrimaryClick,
            onSecondaryClick = callbacks::onSecondaryClick,
        )
    }

    bindInvitationExpiration(
        binding = binding,
        meetingStatus = meetingStatus,
    )
}

/**
 * Delegate for the full meeting card. The `block` runs once per created view holder, so a single
 * `ActionGenerator` serves every item bound to that holder. `bind` runs on each bind and calls the
 * binders in turn, feeding `item.scheduleStatus` to both the time and the location binders.
 */
internal fun meetingItemDelegate(
    callbacks: MeetingCallbacks,
    appColoringProvider: ColoringProvider,
    coloringManager: EventConfigProvider,
): AdapterDelegate<List<MeetingListItem>> =
    adapterDelegateViewBinding<MeetingItem, MeetingListItem, ItemMeetingBinding>(
        { layoutInflater, root ->
            ItemMeetingBinding.inflate(layoutInflater, root, false)
        },
        block = {
            val actionGenerator = ActionGenerator()
            bind {
                // `showConflictWithActionButtons` is true only for open invitations, per
                // `isUpcomingStatus`.
                bindTimeText(
                    binding = binding,
                    item = item,
                    showConflictWithActionButtons = isUpcomingStatus(item.meetingStatus),
                    callbacks = callbacks,
                )

                bindLocations(
                    locationsState = item.locationsState,
                    meetingScheduleStatus = item.scheduleStatus,
                    callbacks = callbacks,
                    binding = binding,
                )

                handleExplanations(
                    explanations = item.explanations,
                    coloring = coloringManager.coloring,
                    binding = binding,
                )

                bindManageSection(
                    showManageSection = item.showManageSection,
                    callbacks = callbacks,
                    binding = binding,
                )

                // Actions are generated from the info-video state, the calendar flag and the
                // callbacks. The primary button's context is used for any resources they need.
                bindActionButtons(
                    actions =
                        actionGenerator.generateActions(
                            binding.primaryButton.context,
                            item.infoVideo,
                            item.calendarEnabled,
                            callbacks,
                            appColoringProvider,
                        ),
                    binding = binding,
                    infoVideo = item.infoVideo,
                )

                bindCancelAndTimeStatus(
                    cancelAndTimeStatus = item.cancelAndTimeStatus,
                    binding = binding,
                )

                handleUserMeetingStatus(
                    meetingStatus = item.meetingStatus,
                    callbacks = callbacks,
                    binding = binding,
                    coloringManager = coloringManager,
                )
            }
            // Stops the countdown and the progress updates of this item's views
            onViewRecycled {
                // Both timers are stopped when the view leaves the screen, so they do not keep
                // updating a row that will be rebound to another item.
                binding.countdownView.reset()
                binding.timeProgressView.progressBar.reset()
            }
        },
    )

/**
 * Delegate for a static content row. The layout is only inflated, and nothing is bound per item.
 */
internal fun contentDelegate(): AdapterDelegate<List<MeetingListItem>> =
    adapterDelegateViewBinding<ContentItem, MeetingListItem, ItemContentBinding>(
        { layoutInflater, root ->
            ItemContentBinding.inflate(layoutInflater, root, false)
        },
        block = { },
    )

/**
 * Always updates the begin time, but updates the time left only when at least one whole minute
 * remains.
 */
private fun setCountdownText(
    beginsAt: ZonedDateTime,
    secondsLeft: Long,
    progressView: TimeProgressView,
) {
    // `toMinutes` truncates, so for example 150 seconds gives 2 minutes and 59 seconds gives 0. In
    // the 0 case the time-left value already shown is left unchanged.
    val leftMinutes = TimeUnit.SECONDS.toMinutes(secondsLeft).toInt()

    progressView.setTimeText(beginsAt)
    if (leftMinutes != 0) {
        val duration = Duration.ofMinutes(leftMinutes.toLong())
        progressView.setTimeLeft(duration)
    }
}

/**
 * Delegate for the empty-participant banner. Like the content row, it only inflates its layout.
 */
internal fun bannerDelegate(): AdapterDelegate<List<MeetingListItem>> =
    adapterDelegateViewBinding<EmptyParticipantItem, MeetingListItem, ItemEmptyParticipantBinding>(
        { layoutInflater, root ->
            ItemEmptyParticipantBinding.inflate(layoutInflater, root, false)
        },
        block = { },
    )

/**
 * True only for received or sent invitations. Confirmed, declined and cancelled meetings give
 * false. The `when` is exhaustive, so a new status must be added here.
 */
fun isUpcomingStatus(meetingStatus: MeetingStatus): Boolean =
    when (meetingStatus) {
        is MeetingStatus.InvitationReceived,
        is MeetingStatus.InvitationSent,
        -> true
        MeetingStatus.Confirmed,
        is MeetingStatus.Declined,
        MeetingStatus.Cancelled,
        -> false
    }

/**
 * Delegate for the user's own participant row. `bind` fills the status icon, the loading or arrow
 * indicator and the user data. The item click listener is attached once per holder in `block` and
 * reads `item` when clicked, so it always refers to the item currently bound.
 */
internal fun userParticipantAdapterDelegate(
    callbacks: ParticipantCallbacks,
    appColoringProvider: ColoringProviderStore,
) = adapterDelegateViewBinding<UserParticipantItem, MeetingListItem, ItemUserParticipantBinding>(
    { layoutInflater, root ->
        ItemUserParticipantBinding.inflate(layoutInflater, root, false)
    },
    block = {
        bind {
            binding.apply {
                val formattedTime =
                    if (item.showStatusIcon) {
                        formatStatus(
                            item.statusText,
                            context,
                            R.drawable.highlight_status_icon,
                            appColoringProvider.appColoring.primaryColor,
                        )
                    } else {
                        item.statusText
                    }

                statusIcon.setImageResource(item.status.iconRes)
                statusIcon.tintStatusIcon(item.status.colorRes)

                // `Loading` shows the spinner, `Available` shows the arrow and `Unavailable` hides
                // both. Each branch sets both views, because recycled rows may hold either state.
                when (item.statusChangeState) {
                    StatusChangeState.Loading -> {
                        progressBar.isVisible = true
                        changeStatusDownArrowImage.isVisible = false
                    }
                    StatusChangeState.Available -> {
                        changeStatusDownArrowImage.isVisible = true
                        progressBar.isVisible = false
                    }
                    StatusChangeState.Unavailable -> {
                        for (component in listOf(progressBar, changeStatusDownArrowImage)) {
                            component.isVisible = false
                        }
                    }
                }

                // The listener is set in every state, but it can only be triggered while the arrow
                // is visible, which happens only in `Available`.
                changeStatusDownArrowImage.setOnClickListener { callbacks.onUserCardClicked(item) }

                // The colouring is set before `render` so that the rendered row uses the current
                // app colouring.
                userDataView.userDataRenderer.setColoring(appColoringProvider.appColoring)
                userDataView.userDataRenderer.render(
                    formattedTime,
                    item.user.fullName,
                    item.user.headline,
                    item.user.imageUrl,
                    false,
                )
            }
        }

        itemView.setOnClickListener {
            callbacks.onUserItemClicked(item)
        }
    },
)

/**
 * A null action hides the button. Otherwise the same `textColor` list tints the text and the
 * compound drawables. The formatted text includes the icon, drawn in the colour list's default
 * colour.
 */
private fun bindPrimaryButton(button: Button, action: MeetingAction.Primary?) {
    button.isVisible = action != null
    action?.let {
        button.backgroundTintList = it.backgroundTint
        button.setTextColor(it.textColor)
        TextViewCompat.setCompoundDrawableTintList(button, it.textColor)
        button.text = it.text.formatText(button.context, it.iconRes, it.textColor.defaultColor)
        // The button listener calls the action's `onClick` and ignores the clicked view.
        button.setOnClickListener { _ -> it.onClick.invoke() }
    }
}

/**
 * The secondary button only changes visibility and click handling. Its image is not changed here.
 */
private fun bindSecondaryButton(button: ImageView, action: MeetingAction.Secondary?) {
    button.isVisible = action != null
    action?.let {
        button.setOnClickListener { _ -> it.onClick.invoke() }
    }
}

/**
 * Turns a meeting status into the type for the Compose action section: received invitations give
 * `Hidden`, sent ones give `Visible`, and every other status gives `Empty`.
 */
private fun mapActionSection(actionSection: MeetingStatus): ActionSectionType =
    when (actionSection) {
        is MeetingStatus.InvitationReceived -> ActionSectionType.Hidden
        is MeetingStatus.InvitationSent -> ActionSectionType.Visible
        MeetingStatus.Confirmed,
        is MeetingStatus.Declined,
        MeetingStatus.Cancelled,
        -> ActionSectionType.Empty
    }

/**
 * Delegate for an action row. Like the participant row, it formats the state text with an optional
 * highlight icon, tints the status icon and renders the details. The row click listener is set
 * once per holder and reports the item that is bound when clicked.
 */
internal fun actionItemDelegate(
    callbacks: ActionCallbacks,
    appColoringProvider: ColoringProviderStore,
): AdapterDelegate<List<MeetingListItem>> {
    return adapterDelegateViewBinding<ActionItem, MeetingListItem, ItemActionBinding>(
        { layoutInflater, root ->
            ItemActionBinding.inflate(layoutInflater, root, false)
        },
        block = {
            bind {
                binding.apply {
                    val formattedState =
                        if (item.showStatusIcon) {
                            formatStatus(
                                item.details.stateText,
                                context,
                                R.drawable.highlight_status_icon,
                                appColoringProvider.appColoring.primaryColor,
                            )
                        } else {
                            item.details.stateText
                        }

                    statusIcon.setImageResource(item.status.iconRes)
                    statusIcon.tintStatusIcon(item.status.colorRes)
                    // The colouring is set before `render`, as in the participant row.
                    detailsView.renderer.setColoring(appColoringProvider.appColoring)
                    detailsView.renderer.render(
                        formattedState,
                        item.details.color,
                        item.details.name,
                        item.details.icon,
                    )
                }
            }

            itemView.setOnClickListener {
                callbacks.onStatusClick(item)
            }
        },
    )
}

/**
 * Shows the "not started" text only for `InfoVideo.NotStarted` and binds both buttons from the
 * generated actions, each of which may be null.
 */
private fun bindActionButtons(
    actions: MeetingActions,
    binding: ItemMeetingBinding,
    infoVideo: InfoVideo,
) {
    binding.virtualMeetingNotStartedText.isVisible = infoVideo is InfoVideo.NotStarted
    bindPrimaryButton(binding.primaryButton, actions.primary)
    bindSecondaryButton(binding.secondaryButton, actions.secondary)
}

private fun bindInvitationExpiration(
    binding: ItemMeetingBinding,
    meetingStatus: MeetingStatus,
) {
    // Only invitations carry an expiration text. Every other status gives null.
    val invitationText =
        when (meetingStatus) {
            is MeetingStatus.InvitationReceived -> meetingStatus.expirationText
            is MeetingStatus.InvitationSent -> meetingStatus.expirationText
            is MeetingStatus.Declined -> null
            MeetingStatus.Confirmed -> null
            MeetingStatus.Cancelled -> null
        }
    // A null text both hides the view and clears its text, so a recycled row does not show an
    // expiration from an earlier item.
    binding.meetingStatusLayout.invitationExpirationText.isVisible = invitationText != null
    binding.meetingStatusLayout.invitationExpirationText.text = invitationText
}
