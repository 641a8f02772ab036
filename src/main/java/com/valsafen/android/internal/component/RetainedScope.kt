package com.valsafen.android.internal.component

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.dravono.apps.core.ui.base.filter.FilterCommunicator

/**
 * The activity-retained objects (@ActivityRetainedScoped, ll0.b): one set per activity
 * view-model store, so they survive rotation and are shared by every fragment of the activity.
 */
class RetainedScope : ViewModel() {

    /** Carries the filters between a filter screen and the list that opened it. */
    val filterCommunicator: FilterCommunicator by lazy { FilterCommunicator() }

    /** Carries the chat room's conversation to its participants list. */
    val chatCommunicator by lazy { com.valsafen.android.internal.communication.Communicator() }

    /** Carries the account one chats as to the live discussion's chat. */
    val chatAccountCommunicator by lazy { com.valsafen.android.internal.x70.d() }

    /** Carries a call's participants from the call screen to its participants list. */
    val videoCallCommunicator by lazy { com.valsafen.android.internal.q80.l() }

    /** The profile that the edit profile screen and its pages change. */
    val editProfileCommunicator by lazy { com.valsafen.android.internal.editprofile.EditProfileCommunicator() }

    companion object {
        private val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = RetainedScope() as T
        }

        /** The retained objects of [activity]. */
        @JvmStatic
        fun of(activity: ComponentActivity): RetainedScope =
            ViewModelProvider(activity.viewModelStore, factory)[RetainedScope::class.java]
    }
}
