/*
 * User actions on a person screen; being sealed, a when over them covers every case, and only
 * ImageClicked carries data, its URL.
 */
package com.valsafen.android.internal.peoplerecycler

sealed class PersonEvent {
    data class ImageClicked(val url: String) : PersonEvent()
    data object GeneralCardEdit : PersonEvent()
    data object ConnectClick : PersonEvent()
    data object RequestAuthorization : PersonEvent()
    data object BookMeeting : PersonEvent()
    data object SendMessage : PersonEvent()
    data object SharePersonProfileClicked : PersonEvent()
    data object VideoCall : PersonEvent()
}
