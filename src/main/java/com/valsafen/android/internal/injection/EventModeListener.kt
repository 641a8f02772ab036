/*
 * Declares callbacks that set a menu's registration step and display mode, and report selection or
 * dismissal of an event id that may be null.
 */
package com.valsafen.android.internal.injection

import com.dravono.apps.core.ui.base.RegistrationMode
import com.dravono.apps.core.ui.base.RegistrationStep

interface EventModeListener {
    fun setMenuMode(mode: RegistrationStep)
    fun setMenuDisplayMode(mode: RegistrationMode)
    fun onEventSelected(eventId: String?)
    fun onEventDismissed(eventId: String?)
}
