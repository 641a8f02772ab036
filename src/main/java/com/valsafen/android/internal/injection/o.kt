package com.valsafen.android.internal.injection

import com.dravono.apps.core.ui.base.RegistrationMode
import com.dravono.apps.core.ui.base.RegistrationStep

/** A screen that runs the login and event-registration prompts. */
interface o {
    /** Starts logging in, returning to [eventId] afterwards. */
    fun g(eventId: String?)

    /** Shows the registration prompt for [mode]. */
    fun s(mode: RegistrationStep)

    /** Shows the prompt that asks to log in. */
    fun w(eventId: String?)

    /** Starts registering as [mode] says. */
    fun y(mode: RegistrationMode)
}
