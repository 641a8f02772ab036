package com.valsafen.android.internal.contactdata

import com.valsafen.android.internal.contactlist.ContactListEntry

/** What the contact list view shows: its rows, and whether a pull to refresh is running. */
data class ContactListData(val items: List<ContactListEntry>, val isRefreshing: Boolean = false)
