package com.valsafen.android.internal.contacts2

/** The contacts feature's configuration; the screens read nothing from it yet. */
class ContactsConfig
