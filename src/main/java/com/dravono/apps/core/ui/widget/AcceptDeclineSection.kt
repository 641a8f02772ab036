package com.dravono.apps.core.ui.widget

/** What [AcceptDeclineView] shows: nothing, the accept/decline buttons, or the status view. */
sealed class AcceptDeclineSection {
    object Hidden : AcceptDeclineSection()

    object Buttons : AcceptDeclineSection()

    object Status : AcceptDeclineSection()
}
