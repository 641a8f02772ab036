package com.valsafen.android.internal.contact

/** The contact tag under the name the contact list view uses. */
typealias ContactTag = com.valsafen.android.internal.contactlist.ContactTag
