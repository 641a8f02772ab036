/*
 * One-off requests the person view model posts through a SingleLiveEvent for its screen to carry
 * out: open a page, chat, image, form or scanner, share a link, ask for storage, or start a
 * meeting request. Each case holds only the ids, urls and names that action needs.
 */
package com.dravono.apps.feature.people.person

/** What the person screen's view model asks the screen to open or do. */
sealed class PersonEvents {
    data class OpenWebPage(val url: String, val eventId: String?) : PersonEvents()

    data class ShareContent(val url: String) : PersonEvents()

    /**
     * PersonViewModel sends MEETING or SESSION as itemType.
     */
    data class ShowTimeConflict(val sessionId: String, val itemType: String, val eventId: String) : PersonEvents()

    data class ShowTimeConflictWithDefaults(val eventId: String, val itemType: String) : PersonEvents()

    data class OpenUserProfile(val id: String, val firstName: String, val lastName: String, val profileImage: String?) : PersonEvents()

    data class OpenDirectChat(val id: String, val name: String) : PersonEvents()

    data class OpenChatRoom(val id: String, val name: String) : PersonEvents()

    data class OpenLocation(val location: String, val label: String, val id: String) : PersonEvents()

    data class OpenMaskedProfile(val userId: String) : PersonEvents()

    data class OpenImage(val imageUrl: String) : PersonEvents()

    data class LaunchForResult(val url: String, val label: String) : PersonEvents()

    /**
     * Once access is granted, the view model downloads the vCard it kept waiting.
     */
    object RequestStorage : PersonEvents()

    /** Another screen of the carousel's graph. */
    data class Navigate(val action: com.valsafen.android.internal.resources4.j0) : PersonEvents()

    data class OpenScanner(val eventId: String?) : PersonEvents()

    data class OpenQualificationForm(val eventId: String, val leadId: String) : PersonEvents()

    /**
     * slot stays null for the plain request button and is set when a free slot was tapped.
     */
    data class MeetingRequest(
        val eventId: String,
        val title: String?,
        val targetId: String,
        val person: Person,
        val slot: com.dravono.apps.feature.myvisits.meet.Slot? = null,
    ) : PersonEvents()
}
