package com.dravono.apps.core.ui.widget

/** What a meeting's action section offers: answering a received invitation, the state of a sent one, or nothing. */
sealed class ActionSectionType {
    /** The viewer's answer is still hidden: accept or decline. */
    object Hidden : ActionSectionType()

    /** The invitation is out and its state visible; the viewer can call it off. */
    object Visible : ActionSectionType()

    object Empty : ActionSectionType()
}
