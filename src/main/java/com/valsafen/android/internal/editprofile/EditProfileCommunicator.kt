package com.valsafen.android.internal.editprofile

import com.valsafen.android.internal.contact.ContactCommunicator
import com.valsafen.android.internal.contact.ContactDetails
import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.profile.EditSocialMediaCommunicator
import com.valsafen.android.internal.profile.ProfileCommunicator
import com.valsafen.android.internal.fields.ProfileField
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Holds the profile that the edit profile pages change; each change is emitted, and the screen's
 * view model saves what it observes. One instance is shared by the activity and its pages.
 */
class EditProfileCommunicator : ContactCommunicator, EditSocialMediaCommunicator, ProfileCommunicator {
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

    // Bio and custom fields pages
    override fun profileUpdates(): io.reactivex.rxjava3.core.Observable<EditableProfile> = profiles.hide()

    override fun currentProfile(): EditableProfile = profile

    /** Emits [profile] when it differs from the one held, so that an unchanged page saves nothing. */
    override fun saveProfile(profile: EditableProfile) {
        if (profile != profiles.value) setProfile(profile)
    }

    /**
     * Puts [field] in place of the custom field with its id, in its category and in the layout's
     * group; an unchanged field changes nothing.
     */
    override fun updateField(field: ProfileField) {
        val fields = profile.customFields ?: return
        if (fields.categories.values.flatten().any { it == field }) return
        val replace = { values: List<ProfileField> -> values.map { if (it.id == field.id) field else it } }
        val categories = HashMap(fields.categories.mapValues { (_, values) -> replace(values) })
        val layout = profile.layout?.let { it.copy(groups = it.groups.mapValues { (_, values) -> replace(values) }) }
        setProfile(profile.copy(customFields = fields.copy(categories = categories), layout = layout))
    }
}
