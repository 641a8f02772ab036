package com.valsafen.android.internal.profile

import com.valsafen.android.internal.editprofile.EditableProfile

/** Reads and changes the profile being edited, for the social media page. */
interface EditSocialMediaCommunicator {
    val state: EditableProfile
    fun update(state: EditableProfile)
}
