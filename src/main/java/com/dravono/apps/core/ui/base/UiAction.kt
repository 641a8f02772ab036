/*
 * Login actions accept a null event id, registration actions wrap a RegistrationMode or
 * RegistrationStep, and the access-denied prompt requires a non-null id.
 */
package com.dravono.apps.core.ui.base

sealed class UiAction {
    data class StartLoginProcess(val eventId: String?) : UiAction()
    data class ShowLoginInfoPrompt(val eventId: String?) : UiAction()
    data class StartRegistrationProcess(val mode: RegistrationMode) : UiAction()
    data class ShowEventRegistrationInfoPrompt(val mode: RegistrationStep) : UiAction()
    data class ShowAccessDeniedPrompt(val eventId: String) : UiAction()
}
