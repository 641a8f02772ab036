package com.valsafen.android.internal.exhibitors.details

/** Hands the header row of an exhibitor's screen the screen's [callbacks]. */
class InfoSectionAdapter(val callbacks: Callbacks) {
    interface Callbacks {
        fun onSeeOnMapClicked()
        fun onLocationsClicked()
        fun onBookmarkClicked()
        fun onShareClicked()
        fun onBookMeetingClicked()
        fun onChatClicked()
    }
}
