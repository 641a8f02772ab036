/*
 * Builds a profile mask from a person's event data, returning NoMask unless a person is given and
 * has pending changes.
 */
package com.valsafen.android.internal.community.event

import com.dravono.apps.android.coreapi.fragment.EventPerson
import com.dravono.apps.feature.people.mask.Mask
import com.dravono.apps.feature.people.mask.NoMask
import com.dravono.apps.feature.people.mask.ProfileMask
import com.valsafen.android.internal.addressmapping.toMappedAddress
import javax.inject.Inject
import com.valsafen.android.internal.viewmode.AddressConverter

class MaskedProfileConverter @Inject constructor(
    private val addressConverter: AddressConverter,
) {

    fun toMask(personFromEvent: EventPerson?): Mask = when {
        personFromEvent == null -> {
            NoMask
        }

        // Only an explicit false yields NoMask here. A null flag does not equal false, so it falls
        // through to building a ProfileMask.
        personFromEvent.hasPendingChanges == false -> {
            NoMask
        }

        else -> {
            // Fields are copied as they come, so missing ones stay null. Phone numbers use their
            // formatted form, and the address is converted and mapped only when both nested
            // address levels are present.
            ProfileMask(
                photoUrl = personFromEvent.photoUrl,
                firstName = personFromEvent.firstName,
                lastName = personFromEvent.lastName,
                jobTitle = personFromEvent.jobTitle,
                business = personFromEvent.organization,
                biography = personFromEvent.biography,
                landline = personFromEvent.landlinePhone?.formattedNumber,
                mobile = personFromEvent.mobilePhone?.formattedNumber,
                address = personFromEvent.address?.address?.let { addressConverter.convert(it).toMappedAddress() },
                website = personFromEvent.websiteUrl,
                email = personFromEvent.email,
            )
        }
    }
}
