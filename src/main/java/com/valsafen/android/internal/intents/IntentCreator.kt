package com.valsafen.android.internal.intents

import android.content.Intent
import android.net.Uri
import javax.inject.Inject

/** Intents a details row opens: the dialler, and directions to an address. */
class IntentCreator @Inject constructor() {
    fun createDialIntent(number: String): Intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))

    fun createDirectionsIntent(destinationAddress: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(destinationAddress)))
}
