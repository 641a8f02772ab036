/*
 * Saves an edited user profile and reports progress as screen state. A profile arriving through
 * bindCommunicator is stored in profile and immediately saved. A save builds one chain: upload a
 * local profile photo if there is one, send the core user fields as a Core_UserInput, then upload
 * local media in custom fields and send the editable custom fields. The screen state moves from
 * IDLE to UPDATING, then to UPDATED or UPDATE_ERROR through postState.
 */
package com.dravono.apps.feature.people.edit

import com.dravono.apps.android.coreapi.type.Core_PhoneNumberEnum
import com.dravono.apps.android.coreapi.type.Core_PhoneNumberInput
import com.dravono.apps.android.coreapi.type.Core_SocialNetworkInput
import com.dravono.apps.android.coreapi.type.Core_UserInput
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.api.ApiException
import com.valsafen.android.internal.cq0.c
import com.valsafen.android.internal.cq0.r0
import com.valsafen.android.internal.customfields.CustomFieldInputConverter
import com.valsafen.android.internal.dq0.e
import com.valsafen.android.internal.editprofile.EditProfileCommunicator as Communicator
import com.valsafen.android.internal.editprofile.EditableFields
import com.valsafen.android.internal.editprofile.EditableProfile
import com.valsafen.android.internal.editprofile.toAddressInput
import com.valsafen.android.internal.fields.FieldValue
import com.valsafen.android.internal.fields.MediaFieldValue
import com.valsafen.android.internal.domain.FileRepository
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.io.fileFromPath
import com.valsafen.android.internal.m51.b
import com.valsafen.android.internal.media.MediaFieldValueConverter
import com.valsafen.android.internal.social.SocialLink
import com.valsafen.android.internal.repository.PersonRepository
import com.valsafen.android.internal.user.SocialNetworkTypeConverter
import com.valsafen.android.internal.wg.n1
import com.valsafen.android.internal.yq0.n
import com.valsafen.android.internal.yq0.v
import java.util.concurrent.TimeUnit

@com.valsafen.android.internal.il0.b
class EditProfileViewModel @com.valsafen.android.internal.tr0.a constructor(
    baseDependencies: ScreenDependencies,
    private val userRepository: PersonRepository,
    private val fileRepository: FileRepository,
    private val customFieldInputConverter: CustomFieldInputConverter,
    private val mediaFieldValueConverter: MediaFieldValueConverter,
    private val socialNetworkTypeConverter: SocialNetworkTypeConverter
) : BaseViewModel<EditProfileViewState>(baseDependencies) {

    /**
     * Holds the latest save chain so that the next save can dispose it first.
     */
    private var updateDisposable: e? = null
    /**
     * Assigned only in updateProfile, so calling saveProfileChanges before any profile has arrived
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var profile: EditableProfile

    init {
        postState(EditProfileViewState(EditProfileViewState.ViewStatus.IDLE))
    }

    // Uploads media fields that still point to a local source and swaps in the uploaded values.
    private fun uploadPendingFiles(editableFields: EditableFields): r0<EditableFields> = editableFields.categories.values
        .flatten()
        .filterIsInstance<MediaFieldValue>()
        .filter { it.value?.source?.startsWith("http") == false }
        .mapNotNull { mediaField ->
            val source = mediaField.value?.source
            if (source != null && !source.startsWith("http")) {
                // The uploaded file's id and source become the field's new value, and the rest of
                // the field is copied unchanged, so mergeUpdatedFields can match it by id.
                fileRepository.uploadFile(fileFromPath(source))
                    .P0 { uploadedFile ->
                        mediaField.copy(
                            value = mediaFieldValueConverter.convertFileToMediaField(
                                uploadedFile.id,
                                uploadedFile.source
                            )
                        )
                    }
            } else {
                null
            }
        }
        .let { r0.W0(it) }
        .w8()
        .P0 { mergeUpdatedFields(editableFields, it) }

    /**
     * With no profileImage the profile is returned as is. Otherwise the uploaded photo's URL
     * replaces photoUrl, so submitProfile sends the new URL.
     */
    private fun uploadPhotoIfNeeded(profile: EditableProfile): r0<EditableProfile> {
        val localPhotoPath = profile.profileImage ?: return r0.N0(profile)
        return userRepository.uploadPhoto(localPhotoPath).P0 { photoUrl ->
            profile.copy(photoUrl = photoUrl)
        }
    }

    /**
     * Null custom fields produce c.t() without any upload or request. Files are uploaded before
     * conversion so that inputs carry the uploaded values. Only isEditable fields are kept, and
     * fields the converter returns null for are dropped.
     */
    private fun pushUpdatedCustomFields(editableFields: EditableFields?): c {
        if (editableFields == null) return c.t()
        return uploadPendingFiles(editableFields)
            .P0 { it.categories.values.flatten().filter { field -> field.isEditable } }
            .P0 { it.mapNotNull { field -> customFieldInputConverter.convert(field) } }
            .u0 {
                userRepository.updateCustomFields(editableFields.profile.id, it).M0()
            }
    }

    /**
     * Two phone entries are always sent, MOBILE and LANDLINE, even when a number is null.
     * addresses has one entry or none, depending on address?.apiAddress, and a null socialLinks
     * leaves socialInputs null.
     */
    private fun submitProfile(profile: EditableProfile): c {
        val socialInputs = profile.socialLinks?.map { toSocialNetworkInput(it) }
        val input = Core_UserInput(
            firstName = n1.c(profile.firstName),
            lastName = n1.c(profile.lastName),
            biography = n1.c(profile.bio),
            company = n1.c(profile.company),
            jobTitle = n1.c(profile.jobTitle),
            website = n1.c(profile.website),
            twitter = n1.c(profile.twitterLink),
            addresses = n1.c(
                listOfNotNull(
                    profile.address?.apiAddress?.toAddressInput()
                )
            ),
            phones = n1.c(
                listOf(
                    Core_PhoneNumberInput(
                        phoneType = Core_PhoneNumberEnum.MOBILE,
                        number = n1.c(profile.mobilePhoneNumber)
                    ),
                    Core_PhoneNumberInput(
                        phoneType = Core_PhoneNumberEnum.LANDLINE,
                        number = n1.c(profile.workPhoneNumber)
                    )
                )
            ),
            socialNetworks = n1.c(socialInputs),
            privacy = n1.c(profile.privacy),
            photoUrl = n1.c(profile.photoUrl),
        )
        return userRepository.updateUser(input)
    }

    /**
     * The network is converted to its API type and paired with the link's URL.
     */
    private fun toSocialNetworkInput(socialMedia: SocialLink) =
        Core_SocialNetworkInput(
            n1.b.b(
                socialNetworkTypeConverter.convertToApi(
                    socialMedia.network
                )
            ),
            n1.b.b(socialMedia.url)
        )

    // Replaces every field that has an updated version with the same id.
    private fun mergeUpdatedFields(
        fields: EditableFields,
        toUpdate: List<FieldValue>
    ): EditableFields {
        // The first field in toUpdate with a matching id wins, and unmatched fields and all
        // category keys stay. For example, [a, b] with toUpdate [b'] becomes [a, b'].
        val updatedCategoriesFields = fields.categories
            .mapValues { (_, categoryFields) ->
                categoryFields.map { field ->
                    toUpdate.find { it.id == field.id } ?: field
                }
            }
        return fields.copy(categories = HashMap(updatedCategoriesFields))
    }

    /**
     * Stores the profile before saving, because saveProfileChanges reads the field rather than
     * taking a parameter.
     */
    private fun updateProfile(profile: EditableProfile) {
        this.profile = profile
        saveProfileChanges()
    }

    /**
     * Every profile delivered after Q5(1L) and D1(100 ms) is stored and starts a new save. The
     * subscription is registered with addDisposable.
     */
    fun bindCommunicator(communicator: Communicator) {
        communicator.observe()
            .Q5(1L)
            .D1(100L, TimeUnit.MILLISECONDS)
            .v(
                onNext = { updateProfile(it) }
            ).addDisposable()
    }

    /**
     * Public, so calling it again resubmits the last stored profile.
     */
    fun saveProfileChanges() {
        // Disposing first keeps at most one save chain held in updateDisposable.
        updateDisposable?.dispose()

        b.x("Update profile: $profile")
        // UPDATING is posted before any upload or request is built.
        postState(EditProfileViewState(EditProfileViewState.ViewStatus.UPDATING))

        // submitProfile receives the profile returned by the photo step, so the input carries the
        // uploaded photoUrl. pushUpdatedCustomFields is called right here as an argument, using
        // profile.customFields as they are at this moment.
        updateDisposable = uploadPhotoIfNeeded(profile)
            .u0 { submitProfile(it) }
            .h(pushUpdatedCustomFields(profile.customFields))
            .n(
                onComplete = { onProfileUpdated() },
                onError = { onUpdateError(it) }
            )
        updateDisposable?.addDisposable()
    }

    private fun onProfileUpdated() {
        b.a("User profile updated!")
        postState(EditProfileViewState(EditProfileViewState.ViewStatus.UPDATED))
    }

    private fun onUpdateError(throwable: Throwable) {
        b.f(throwable, "Update profile error!")
        // The error text comes from the ApiException when it provides one; otherwise
        // getFallbackError supplies it.
        val message = (throwable as? ApiException)?.getError() ?: repository.getFallbackError(throwable)
        // The message stored here is what getErrorText later returns.
        postState(EditProfileViewState(EditProfileViewState.ViewStatus.UPDATE_ERROR, message))
    }
}
