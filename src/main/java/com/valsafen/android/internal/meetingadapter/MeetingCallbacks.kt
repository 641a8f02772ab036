/*
 * Head-row events, each forwarded by MeetingAdapter to a MeetingListener method; the time conflict
 * flag passes through unchanged.
 */
package com.valsafen.android.internal.meetingadapter

/** What the meeting's head row reports. */
interface MeetingCallbacks {
    fun onLocationClick()
    fun onTimeConflictClick(showConflictWithActionButtons: Boolean)
    fun onManageClick()
    fun onPrimaryClick()
    fun onSecondaryClick()
    fun onJoinClick()
    fun onAddToCalendarClick()
}
