package com.valsafen.android.internal.contacts

import com.valsafen.android.internal.addresses.Address
import javax.inject.Inject

/** Writes an address on one line: street, then zip code and city, then country. */
class AddressFormatter @Inject constructor() {
    fun format(address: Address): String = listOfNotNull(
        address.street,
        listOfNotNull(address.zipCode, address.city).filter { it.isNotBlank() }.joinToString(" "),
        address.country,
    ).filter { it.isNotBlank() }.joinToString(", ")
}
