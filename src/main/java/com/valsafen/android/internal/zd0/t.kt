package com.valsafen.android.internal.zd0

import com.valsafen.android.internal.i30.a0
import com.valsafen.android.internal.xd0.a
import com.valsafen.android.internal.yd0.i

/** The legacy onboarding's host, as its pages call it (`SignupInterface` is its readable name). */
interface t {
    /** The page [step] is done; the host shows the next one. */
    fun onSignupStep(step: a)

    fun a(step: a) = onSignupStep(step)

    /** A page's call failed. */
    fun m(error: Throwable)

    /** The user's profile as it stands, for the profile page to fill in; null while unknown. */
    fun z(): a0?

    /** Saves the names, company and position the profile page took. */
    fun h(profile: i)
}
