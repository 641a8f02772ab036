/*
 * The one-shot actions the terms view model can emit: open a url with an optional title, show a
 * message, or finish.
 */
package com.dravono.apps.android.ui.main.termsandconditions

/** One-off actions of the terms screen. */
sealed class TermsAndConditionsEvent {
    data class OpenUrl(val url: String, val title: String?) : TermsAndConditionsEvent()

    data class ShowMessage(val message: String) : TermsAndConditionsEvent()

    object Finish : TermsAndConditionsEvent()
}
