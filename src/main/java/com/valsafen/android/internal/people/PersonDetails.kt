package com.valsafen.android.internal.people

import com.valsafen.android.internal.addresses.Address
import com.valsafen.android.internal.socialnetwork.SocialNetwork

/** The contact details of a person. */
data class PersonDetails(
    val socialNetworks: List<SocialNetwork>?,
    val email: String?,
    val phoneNumbers: List<PhoneNumber>?,
    val website: String?,
    val addresses: List<Address>?,
) {
    /** A phone number; [type] as the API names it (MOBILE, LANDLINE). */
    data class PhoneNumber(val number: String?, val type: String? = null)
}
