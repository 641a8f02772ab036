package com.valsafen.android.internal.model

/** The contact tag under the name the contacts screen uses. */
typealias ContactTag = com.valsafen.android.internal.contactlist.ContactTag
