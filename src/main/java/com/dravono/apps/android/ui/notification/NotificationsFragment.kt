package com.dravono.apps.android.ui.notification

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.valsafen.android.internal.activity.Activity
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.model.MeetingActivity2
import com.valsafen.android.internal.model.SessionRateActivity
import com.valsafen.android.internal.notification.NotificationItem
import com.valsafen.android.internal.notificationactivity.ActivityAdapter
import dagger.hilt.android.AndroidEntryPoint

/**
 * The activity feed: session reminders and rating prompts, exhibitor and meeting news, and the
 * pending requests. Opening an activity marks it as seen and follows its link.
 */
@AndroidEntryPoint
class NotificationsFragment :
    Hilt_NotificationsFragment<NotificationItem, NotificationsState, NotificationPresenter>(),
    ActivityAdapter.Callbacks,
    com.valsafen.android.internal.p60.o {

    public override val adapter = ActivityAdapter(this)

    override val emptyTitleRes = R.string.notifications_empty_title

    override val emptyMessageRes = R.string.notifications_empty_message

    override fun createViewModel() = ViewModelProvider(this).get(NotificationPresenter::class.java)

    override fun onActivityClicked(activity: Activity) {
        viewModel.markSeen(activity)
        activity.link?.let { startActivity(coreUINavigator.createMessageIntent(requireContext(), it)) }
    }

    override fun onActivityHandled(activity: Activity) = viewModel.markSeen(activity)

    override fun onRatingSubmitted(activity: SessionRateActivity, rating: Float) = viewModel.rate(activity, rating)

    override fun onTimeConflictClicked(activity: MeetingActivity2) {
        TimeConflictBottomSheetFragment.newMeetingConflict(false, activity.meeting().eventId, activity.meeting().meetingId)
            .show(childFragmentManager, null)
    }

    /** The feed's conflict sheet opens without actions: closing it changes nothing. */
    override fun e2(event: com.valsafen.android.internal.p60.ConflictEvent) = Unit

    /** Set while a request list is open: the answers given there change the feed's request group. */
    private var refreshOnReturn = false

    override fun onRequestsClicked(meetings: Boolean) {
        refreshOnReturn = true
        findNavController().navigate(if (meetings) R.id.meetingRequestsDestination else R.id.connectionRequestsDestination)
    }

    override fun onResume() {
        super.onResume()
        if (refreshOnReturn) {
            refreshOnReturn = false
            viewModel.refresh()
        }
    }

    /** "Join call" opens the meeting's call: the link of its online place, which the meeting page's "Join" opens too. */
    override fun onMeetingCallClicked(activity: MeetingActivity2) {
        val appContext = requireContext().applicationContext
        viewModel.joinCall(activity) {
            appContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
