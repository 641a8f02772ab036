package com.valsafen.android.internal.contacts

import com.valsafen.android.internal.contactlist.ContactListEntry

/** What the contacts screen shows. */
data class ContactsViewState(
    val items: List<ContactListEntry> = emptyList(),
    val isLoading: Boolean = false,
    val offlineScansCount: Int = 0,
    val exception: String? = null,
    val scrollToTop: Boolean = false,
    val isQrCodeAvailable: Boolean = false,
    val isBusinessCardAvailable: Boolean = false,
) {
    fun e(): List<ContactListEntry> = items

    /** Whether a scan is made for the selected event (a QR scan is only offered there). */
    fun u(): Boolean = isQrCodeAvailable
}
