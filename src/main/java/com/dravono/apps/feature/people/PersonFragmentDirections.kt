package com.dravono.apps.feature.people

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.dravono.apps.feature.people.mask.ProfileMask
import com.valsafen.android.internal.resources4.j0

/** The navigation actions that leave the person screen, with their arguments. */
class PersonFragmentDirections private constructor() {

    /** One action: its id and arguments, both as the relocated j0 and as NavDirections. */
    data class Action(override val actionId: Int, override val arguments: Bundle = Bundle()) : j0, NavDirections {
        override fun c(): Bundle = arguments

        override fun d(): Int = actionId
    }

    companion object {
        fun actionUserProfileFragmentSelf(userId: String, mask: ProfileMask): Action =
            Action(R.id.action_user_profile_self, bundleOf("userId" to userId, "mask" to mask))

        fun actionPersonFragmentToMeetingRequestParticipantsFragment(): Action =
            Action(R.id.action_person_to_meeting_request_participants)

        fun actionPersonFragmentToBusinessCardFragment(userId: String): Action =
            Action(R.id.action_person_to_business_card, bundleOf("userId" to userId))
    }
}
