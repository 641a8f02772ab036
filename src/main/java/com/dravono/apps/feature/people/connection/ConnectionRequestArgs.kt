/*
 * Carries the connection request screen's user id, user name, person context and optional person
 * through a Bundle: toBundle writes each value under its own key and fromBundle reads them back
 * with the same keys.
 */
package com.dravono.apps.feature.people.connection

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.people.person.Person

/** The arguments of the connection request screen. */
data class ConnectionRequestArgs(
    val userId: String,
    val userName: String,
    val personContext: PersonContext,
    val person: Person?,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString(USER_ID, userId)
        putString(USER_NAME, userName)
        putSerializable(PERSON_CONTEXT, personContext)
        putParcelable(PERSON, person)
    }

    companion object {
        private const val USER_ID = "userId"
        private const val USER_NAME = "userName"
        private const val PERSON_CONTEXT = "personContext"
        private const val PERSON = "person"

        /**
         * A missing user id throws IllegalArgumentException, and a missing person context fails
         * the cast; a missing name reads as empty and a missing person as null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ConnectionRequestArgs(
            requireNotNull(bundle.getString(USER_ID)),
            bundle.getString(USER_NAME).orEmpty(),
            bundle.getSerializable(PERSON_CONTEXT) as PersonContext,
            BundleCompat.getParcelable(bundle, PERSON, Person::class.java),
        )
    }
}
