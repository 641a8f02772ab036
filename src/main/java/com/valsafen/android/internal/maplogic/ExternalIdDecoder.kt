package com.valsafen.android.internal.maplogic

import android.util.Base64
import javax.inject.Inject

/** Reads the venue map's external ids, the Base64 form of the app's typed ids (e.g. "Exhibitor_<id>"). */
class ExternalIdDecoder @Inject constructor() {
    fun decode(externalId: String): String? =
        try {
            String(Base64.decode(externalId, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            null
        }
}
