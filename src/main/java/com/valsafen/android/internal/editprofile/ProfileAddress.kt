package com.valsafen.android.internal.editprofile

import com.dravono.apps.android.coreapi.type.Core_AddressInput
import com.valsafen.android.internal.address.MappedAddress
import com.valsafen.android.internal.wg.n1
import java.io.Serializable

/** The profile's postal address; [apiAddress] is what the API is sent. */
data class ProfileAddress(val apiAddress: MappedAddress?) : Serializable

/** An address with no part filled in is no address. */
fun MappedAddress.toAddress(): MappedAddress? = takeIf { listOf(street, city, state, zipCode, country).any { it != null } }

fun MappedAddress.toAddressInput(): Core_AddressInput =
    Core_AddressInput(n1.b.b(street), n1.b.b(city), n1.b.b(state), n1.b.b(zipCode), n1.b.b(country))
