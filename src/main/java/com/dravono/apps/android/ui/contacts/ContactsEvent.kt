package com.dravono.apps.android.ui.contacts

import com.dravono.apps.feature.scan.base.ScanParams
import com.valsafen.android.internal.contactlist.ContactPerson

/** What the contacts screen is asked to do once. */
sealed class ContactsEvent {
    /** Open the scan screen. */
    data class OpenScan(val params: ScanParams) : ContactsEvent()

    /** Show the contacts [users], starting at the one at [position]. */
    data class ScrollTo(val position: Int, val users: List<ContactPerson>) : ContactsEvent()
}
