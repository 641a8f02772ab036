package com.valsafen.android.internal.editprofile

import com.valsafen.android.internal.contact.ContactCommunicator
import com.valsafen.android.internal.contact.ContactDetails
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.profile.EditSocialMediaCommunicator
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds the profile that the edit profile pages change; each change is emitted, and the screen's
 * view model saves what it observes. One instance is shared by the activity and its pages.
 */
class EditProfileCommunicator : ContactCommunicator, EditSocialMediaCommunicator {
    private val profiles = BehaviorSubject.create<EditableProfile>()

    val profile: EditableProfile get() = requireNotNull(profiles.value) { "No profile set" }

    fun setProfile(profile: EditableProfile) = profiles.onNext(profile)

    fun observe(): i0<EditableProfile> = i0.wrap(profiles)

    override val state: EditableProfile get() = profile

    override fun update(state: EditableProfile) = setProfile(state)

    override var contact: ContactDetails
        get() = profile.let {
            ContactDetails(it.mobilePhoneNumber, it.workPhoneNumber, it.email, it.company, it.address?.apiAddress)
        }
        set(value) = setProfile(
            profile.copy(
                mobilePhoneNumber = value.mobileNumber,
                workPhoneNumber = value.workNumber,
                email = value.email,
                company = value.company,
                address = value.address?.let(::ProfileAddress),
            ),
        )
}
