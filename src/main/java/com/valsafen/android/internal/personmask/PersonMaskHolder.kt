package com.valsafen.android.internal.personmask

import com.dravono.apps.feature.people.mask.Mask
import com.dravono.apps.feature.people.mask.NoMask
import com.dravono.apps.feature.people.mask.ProfileMask

/**
 * What the mask screen shows: the user's own profile, their event profile, and which of the two
 * others see now ([NoMask] for the own profile).
 */
data class PersonMaskHolder(
    val userProfile: ProfileMask? = null,
    val eventProfile: ProfileMask? = null,
    val activeMask: Mask = NoMask,
) {
    val showsEventProfile: Boolean get() = activeMask is ProfileMask
}
