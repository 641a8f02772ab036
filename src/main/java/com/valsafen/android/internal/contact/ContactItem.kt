package com.valsafen.android.internal.contact

/** The contact row under the name the contact list view uses. */
typealias ContactItem = com.valsafen.android.internal.contactlist.ContactItem
