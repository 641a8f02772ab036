package com.valsafen.android.internal.config

import javax.inject.Inject

/** The app settings that notification navigation needs. */
class Config @Inject constructor() {
    /** The scheme of the app's own links (the deep links of MainActivity's graph). */
    val scheme: String = "dravono"
}
