/*
 * Both builders fill a BrandedConfirmationDialogFragment from string resources. b gives the login
 * prompt, and c picks the title and message from the registration step.
 */
package com.valsafen.android.internal.p50

import android.content.Context
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.base.RegistrationStep
import com.dravono.apps.core.ui.fragment.BrandedConfirmationDialogFragment
import com.valsafen.android.internal.confirmation.ConfirmationMode

/** Builds the branded prompts that ask a guest to log in or a visitor to register. */
object a {
    /**
     * The event id, null included, goes unchanged into the dialog's mode.
     */
    @JvmStatic
    fun b(context: Context, eventId: String?): BrandedConfirmationDialogFragment =
        BrandedConfirmationDialogFragment.newInstance(
            context.getString(R.string.login_prompt_title),
            context.getString(R.string.login_prompt_message),
            context.getString(R.string.login_prompt_action),
            ConfirmationMode.a(eventId),
        )

    @JvmStatic
    fun c(context: Context, step: RegistrationStep): BrandedConfirmationDialogFragment {
        // Register and RegisterAsAdmin share a title but differ in message. AccessDenied has its
        // own pair, yet every step keeps the register action label.
        val (title, message) = when (step) {
            is RegistrationStep.Register -> R.string.register_prompt_title to R.string.register_prompt_message
            is RegistrationStep.RegisterAsAdmin -> R.string.register_prompt_title to R.string.register_admin_prompt_message
            is RegistrationStep.AccessDenied -> R.string.access_denied_title to R.string.access_denied_message
        }
        return BrandedConfirmationDialogFragment.newInstance(
            context.getString(title),
            context.getString(message),
            context.getString(R.string.register_prompt_action),
            ConfirmationMode.b(step.eventId),
        )
    }
}
