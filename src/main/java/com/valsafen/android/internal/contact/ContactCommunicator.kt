package com.valsafen.android.internal.contact

/** Reads and changes the contact details of the profile being edited. */
interface ContactCommunicator {
    var contact: ContactDetails
}
