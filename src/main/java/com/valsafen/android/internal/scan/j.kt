package com.valsafen.android.internal.scan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.apps.android.R
import com.dravono.apps.feature.scan.card.crop.CropCardFragmentArgs

/** Where the scan screens lead within the scan graph. */
object j {
    /** To the scans made offline that wait to be sent. */
    fun c(): NavDirections = ActionOnlyNavDirections(R.id.offlineScanListDestination)

    /** From the business card scan to cropping the picture at [cardUri]. */
    fun a(cardUri: String, eventId: String?, communityId: String): NavDirections = object : NavDirections {
        override val actionId = R.id.action_from_card_to_crop
        override val arguments = CropCardFragmentArgs(cardUri, eventId, communityId).toBundle()
    }
}
