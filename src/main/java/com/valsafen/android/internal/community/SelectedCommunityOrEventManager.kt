package com.valsafen.android.internal.community

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps which community or event the user is in, and so which bottom bar mode applies. Shared by
 * every screen: one per app.
 */
@Singleton
class SelectedCommunityOrEventManager @Inject constructor() {

    private val modeChanges = MutableLiveData<NavigationBarModeChange>()

    /** The mode now; the community list until a community or event is selected. */
    val navigationBarMode: NavigationBarMode
        get() = modeChanges.value?.mode ?: NavigationBarMode.CommunityList

    /** Each mode switch; a new observer first gets the latest one, if any. */
    val navigationBarModeChanges: LiveData<NavigationBarModeChange> = modeChanges
}
