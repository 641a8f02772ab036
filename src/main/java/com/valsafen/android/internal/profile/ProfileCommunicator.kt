package com.valsafen.android.internal.profile

import com.valsafen.android.internal.editprofile.EditableProfile
import com.valsafen.android.internal.fields.ProfileField
import io.reactivex.rxjava3.core.Observable

/** Reads and changes the profile being edited, for the pages that edit its bio and custom fields. */
interface ProfileCommunicator {
    fun profileUpdates(): Observable<EditableProfile>
    fun currentProfile(): EditableProfile
    fun saveProfile(profile: EditableProfile)
    fun updateField(field: ProfileField)
}
