/*
 * Each interface has one method that takes a fragment of one onboarding page type, so each page's
 * injection can be requested separately.
 */
package com.valsafen.android.internal.onboarding

import com.dravono.apps.legacy.unboarding.PasswordOnboardingFragment
import com.dravono.apps.legacy.unboarding.PhotoOnboardingFragment
import com.dravono.apps.legacy.unboarding.ProfileOnboardingFragment

/** Hilt entry points of the onboarding's pages; the fragment component implements them. */
interface PasswordOnboardingFragmentInjector {
    fun injectPasswordOnboardingFragment(fragment: PasswordOnboardingFragment)
}

interface ProfileOnboardingFragmentInjector {
    fun injectProfileOnboardingFragment(fragment: ProfileOnboardingFragment)
}

interface PhotoOnboardingFragmentInjector {
    fun injectPhotoOnboardingFragment(fragment: PhotoOnboardingFragment)
}
