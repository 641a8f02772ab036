package com.valsafen.android.internal.contact

import com.valsafen.android.internal.address.MappedAddress

/** The contact details page's part of the profile. */
data class ContactDetails(
    val mobileNumber: String?,
    val workNumber: String?,
    val email: String?,
    val company: String?,
    val address: MappedAddress?,
)
