package com.valsafen.android.internal.u60

/** How a contact came to be: recorded by a scan. */
enum class j {
    RECORD,
}
