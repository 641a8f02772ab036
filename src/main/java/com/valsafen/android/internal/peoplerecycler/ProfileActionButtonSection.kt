/*
 * Draws the row of profile action buttons for one person and reports taps as PersonEvent values
 * through a single callbacks lambda. ProfileActionButtonSection picks one of three layouts from
 * the meeting state and the two visibility flags, then hands the tap handlers to a private helper
 * for that layout. All three layouts use the same fixed height from profile_action_button_height,
 * so switching state does not change the section's height. The previews render sample combinations
 * with no-op callbacks.
 */
package com.valsafen.android.internal.peoplerecycler

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.MeetingButtonState
import com.valsafen.android.internal.button.ActionButton
import com.valsafen.android.internal.button.IconActionButton
import com.valsafen.android.internal.button.SecondaryActionButton
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.theme.Dimens

/**
 * The meeting state is checked first, so any Meeting value shows the meeting layout whatever the
 * flags are. With None, message beats connect. For example, None with messageVisible=true and
 * connectVisible=true shows message plus video call and no connect button. None with both flags
 * false emits nothing, which leaves the Column empty.
 */
@Composable
fun ProfileActionButtonSection(meetingButtonState: MeetingButtonState, messageVisible: Boolean, connectVisible: Boolean, callbacks: (PersonEvent) -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
    ) {
        when (meetingButtonState) {
            is MeetingButtonState.Meeting -> {
                MeetingButtonWithMessageOrConnectButtonView(
                    meetingButtonState = meetingButtonState,
                    messageVisible = messageVisible,
                    connectVisible = connectVisible,
                    callbacks = callbacks
                )
            }
            // Connect is only offered when messaging is not, so at most one of the two layouts
            // below appears.
            MeetingButtonState.None -> {
                if (messageVisible) {
                    MessageAndVideoCallButtonView(
                        onSendMessageClick = { callbacks(PersonEvent.SendMessage) },
                        onVideoCallClick = { callbacks(PersonEvent.VideoCall) }
                    )
                } else if (connectVisible) {
                    ConnectButtonView(onConnectClick = { callbacks(PersonEvent.Connect) })
                }
            }
        }
    }
}

/**
 * The meeting button gets weight(1f), so it takes all width not used by the trailing icon button.
 * As in the parent, a visible message icon hides the connect icon. If both flags are false, the
 * meeting button fills the whole row.
 */
@Composable
private fun MeetingButtonWithMessageOrConnectButtonView(meetingButtonState: MeetingButtonState.Meeting, messageVisible: Boolean, connectVisible: Boolean, callbacks: (PersonEvent) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.profile_action_button_height)),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ActionButton(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            onClick = {
                callbacks(when (meetingButtonState) {
                    // The event is chosen when the button is tapped, from the state this
                    // composition received. CanRequest sends RequestMeeting and Requested sends
                    // ShowMeeting, so the same button either starts a request or opens the pending
                    // one.
                    MeetingButtonState.Meeting.CanRequest -> PersonEvent.RequestMeeting
                    MeetingButtonState.Meeting.Requested -> PersonEvent.ShowMeeting
                })
            },
            text = stringResource(R.string.profile_meeting_button),
            icon = R.drawable.ic_primary_action
        )
        if (messageVisible) {
            IconActionButton(
                onClick = { callbacks(PersonEvent.SendMessage) },
                iconResId = R.drawable.ic_message
            )
        } else if (connectVisible) {
            IconActionButton(
                onClick = { callbacks(PersonEvent.Connect) },
                iconResId = R.drawable.ic_connect
            )
        }
    }
}

/**
 * Used only when there is no meeting button and messaging is hidden. It spans the full width at
 * the shared action-button height.
 */
@Composable
private fun ConnectButtonView(onConnectClick: () -> Unit) {
    ActionButton(
        modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.profile_action_button_height)),
        onClick = onConnectClick,
        text = stringResource(R.string.connect),
        icon = R.drawable.ic_primary_action
    )
}

/**
 * The message button is weighted to fill the row, and the video-call icon keeps its own size at
 * the end.
 */
@Composable
private fun MessageAndVideoCallButtonView(onSendMessageClick: () -> Unit, onVideoCallClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().height(dimensionResource(R.dimen.profile_action_button_height)),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SecondaryActionButton(
            modifier = Modifier.weight(1f).fillMaxHeight(),
            onClick = onSendMessageClick,
            text = stringResource(R.string.send_message),
            icon = R.drawable.ic_message
        )
        // The row uses Arrangement.Center rather than spacedBy, so this Spacer provides the item
        // gap between the two buttons.
        Spacer(Modifier.width(Dimens.itemSpacing))
        IconActionButton(
            onClick = onVideoCallClick,
            iconResId = R.drawable.ic_video_call
        )
    }
}

/**
 * Shows None with both flags true, which renders message plus video call; the connect flag has no
 * visible effect here.
 */
@Preview
@Composable
private fun ProfileActionButtonSectionPreview() {
    ProgramCardContainer {
        ProfileActionButtonSection(
            meetingButtonState = MeetingButtonState.None,
            messageVisible = true,
            connectVisible = true,
            callbacks = {
            }
        )
    }
}

/**
 * Shows the empty case: None with both flags false draws no buttons at all.
 */
@Preview
@Composable
private fun ProfileActionButtonSectionPreview2() {
    ProgramCardContainer {
        ProfileActionButtonSection(
            meetingButtonState = MeetingButtonState.None,
            messageVisible = false,
            connectVisible = false,
            callbacks = {
            }
        )
    }
}

/**
 * Stacks three states so their heights and widths can be compared. The last one shows the meeting
 * button with the message icon beside it.
 */
@Preview
@Composable
private fun ProfileActionButtonSectionPreview3() {
    ProgramCardContainer {
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
        ) {
            ProfileActionButtonSection(
                meetingButtonState = MeetingButtonState.None,
                messageVisible = true,
                connectVisible = true,
                callbacks = {
                }
            )
            ProfileActionButtonSection(
                meetingButtonState = MeetingButtonState.None,
                messageVisible = true,
                connectVisible = false,
                callbacks = {
                }
            )
            ProfileActionButtonSection(
                meetingButtonState = MeetingButtonState.Meeting.CanRequest,
                messageVisible = true,
                connectVisible = false,
                callbacks = {
                }
            )
        }
    }
}
