package com.valsafen.android.internal.personmask

import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.feature.people.mask.Mask
import com.dravono.apps.feature.people.mask.NoMask
import com.dravono.apps.feature.people.mask.ProfileMask
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.session.SessionDataSource

/**
 * The mask screen's view model: holds the two personas of the user (own profile, event profile)
 * and the one that is active, as the app-wide mask stream reports it.
 */
class PersonMaskCommunicator(
    baseDependencies: ScreenDependencies,
    private val sessionDataSource: SessionDataSource,
) : BaseViewModel<PersonMaskHolder>(baseDependencies) {

    fun init(userProfile: ProfileMask, eventProfile: ProfileMask) {
        postState(current().copy(userProfile = userProfile, eventProfile = eventProfile))
    }

    /** The active mask changed (the app-wide stream's current value, then each change). */
    fun onMaskChanged(mask: Mask) {
        postState(current().copy(activeMask = mask))
    }

    /** The mask to publish when the user picks a persona: the event profile, or none for the own profile. */
    fun maskFor(showEventProfile: Boolean): Mask =
        if (showEventProfile) current().eventProfile ?: NoMask else NoMask

    private fun current() = if (hasState) state else PersonMaskHolder()
}
