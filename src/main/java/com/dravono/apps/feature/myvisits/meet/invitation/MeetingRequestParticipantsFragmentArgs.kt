/*
 * Carries a meeting request's parameters and the navigation to use after sending through a
 * fragment Bundle; toBundle and fromBundle use the same two keys.
 */
package com.dravono.apps.feature.myvisits.meet.invitation

import android.os.Bundle
import com.dravono.apps.core.common.requireParcelable
import com.dravono.apps.core.ui.utils.MeetingRequestSuccessNavigation
import com.dravono.apps.feature.myvisits.meet.MeetingRequestParams

/** The arguments of a meeting request: whom it is with, and where to go once it is sent. */
data class MeetingRequestParticipantsFragmentArgs(
    val params: MeetingRequestParams,
    val successNavigation: MeetingRequestSuccessNavigation,
) {
    fun toBundle() = Bundle().apply {
        putParcelable("params", params)
        putSerializable("successNavigation", successNavigation)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MeetingRequestParticipantsFragmentArgs {
            // The class loader is set so that this module's Parcelable classes can be rebuilt from
            // the bundle.
            bundle.classLoader = MeetingRequestParticipantsFragmentArgs::class.java.classLoader
            // A missing successNavigation makes the cast of null throw, so both entries are
            // required.
            return MeetingRequestParticipantsFragmentArgs(
                bundle.requireParcelable("params"),
                bundle.getSerializable("successNavigation") as MeetingRequestSuccessNavigation,
            )
        }
    }
}
