package com.valsafen.android.internal.contacts

/** The actions of the contacts screen's expandable button. */
enum class ContactsFabMenuElement {
    ScanCard,
    CreateQr,
}
