package com.valsafen.android.internal.k00;

import com.dravono.apps.android.ui.notification.request.meeting.MeetingRequestsFragment;

/** Injector of the meeting requests screen (MeetingRequestsFragment_GeneratedInjector). */
public interface b {
    void b(MeetingRequestsFragment meetingRequestsFragment);
}
