/*
 * Builds the navigation actions that the people carousel can fire. Each action is a j0 that pairs
 * a destination id, returned by d(), with an argument Bundle, returned by c(). The outer class has
 * a private constructor and its action classes are private, so code elsewhere gets actions only
 * through the companion factories.
 */
package com.dravono.apps.feature.people

import android.os.Bundle
import androidx.core.os.bundleOf
import com.dravono.apps.feature.people.mask.ProfileMask
import com.valsafen.android.internal.resources4.a
import com.valsafen.android.internal.resources4.j0

class PeopleCarouselActions private constructor() {

    private data class CommonConnectionsAction(val userId: String): j0 {
        private val actionId: Int = R.id.action_common_connections

        override fun c(): Bundle = bundleOf("userId" to userId)

        override fun d(): Int = actionId

        /**
         * This replaces the data-class default toString with the label ActionCommonConnections,
         * keeping userId in the output.
         */
        override fun toString(): String = "ActionCommonConnections(userId=$userId)"
    }

    private data class MaskedProfileAction(
        val userProfile: ProfileMask,
        val eventProfile: ProfileMask
    ): j0 {

        private val actionId: Int = R.id.action_masked_profile

        /**
         * Both profiles go under the fixed keys "userProfile" and "eventProfile". The type check
         * looks at the ProfileMask class, not the runtime values, so both keys take the same
         * branch: Parcelable first, then Serializable, and otherwise
         * UnsupportedOperationException.
         */
        override fun c(): Bundle {
            val result = Bundle()
            if (android.os.Parcelable::class.java.isAssignableFrom(ProfileMask::class.java)) {
                result.putParcelable("userProfile", userProfile as android.os.Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(ProfileMask::class.java)) {
                result.putSerializable("userProfile", userProfile as java.io.Serializable)
            } else {
                throw UnsupportedOperationException("${ProfileMask::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            if (android.os.Parcelable::class.java.isAssignableFrom(ProfileMask::class.java)) {
                result.putParcelable("eventProfile", eventProfile as android.os.Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(ProfileMask::class.java)) {
                result.putSerializable("eventProfile", eventProfile as java.io.Serializable)
            } else {
                throw UnsupportedOperationException("${ProfileMask::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override fun d(): Int = actionId

        override fun toString(): String =
            "ActionMaskedProfile(userProfile=$userProfile, eventProfile=$eventProfile)"
    }

    companion object {
        fun commonConnections(userId: String): j0 = CommonConnectionsAction(userId)
        fun maskedProfile(userProfile: ProfileMask, eventProfile: ProfileMask): j0 =
            MaskedProfileAction(userProfile, eventProfile)

        /**
         * Unlike the other two factories, this one builds no action class from this file; it
         * passes only the noop destination id to a.
         */
        fun noopAction(): j0 = a(R.id.action_noop)
    }
}
