/*
 * Three registration states carry only an event id, and a when-expression over this sealed class
 * must cover all three.
 */
package com.dravono.apps.core.ui.base

sealed class RegistrationStep {
    abstract val eventId: String

    data class RegisterAsAdmin(override val eventId: String) : RegistrationStep()
    data class Register(override val eventId: String) : RegistrationStep()
    data class AccessDenied(override val eventId: String) : RegistrationStep()
}
