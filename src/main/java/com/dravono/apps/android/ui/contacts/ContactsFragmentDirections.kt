package com.dravono.apps.android.ui.contacts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.apps.android.R

/** Where the contacts screen goes (the actions of its destination in the main graph). */
class ContactsFragmentDirections private constructor() {

    private data class ActionToTag(val tagId: String) : NavDirections {
        override val actionId: Int = R.id.actionContactsToTag

        override val arguments: Bundle get() = Bundle().apply { putString("tagId", tagId) }
    }

    companion object {
        /** The contacts of the tag [tagId]. */
        fun actionToTag(tagId: String): NavDirections = ActionToTag(tagId)

        /** The sort mode. */
        fun actionToSettings(): NavDirections = ActionOnlyNavDirections(R.id.actionContactsToSettings)

        /** The contacts scanned offline, waiting to be sent. */
        fun actionToPendingContacts(): NavDirections = ActionOnlyNavDirections(R.id.actionContactsToPendingContacts)
    }
}
