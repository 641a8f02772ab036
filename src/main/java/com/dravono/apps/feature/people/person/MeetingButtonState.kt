package com.dravono.apps.feature.people.person

/** Whether the profile's request-a-meeting button can be used. */
sealed class MeetingButtonState {
    object Available : MeetingButtonState()

    sealed class Unavailable : MeetingButtonState() {
        object GuestMode : Unavailable()
    }
}
