package com.valsafen.android.internal.injection.person

/** What the lead qualification prompt reports: the event or exhibitor picked, or that it was dismissed. */
class QualificationPromptCallbacks(
    val onEventSelected: (String) -> Unit,
    val onExhibitorSelected: (String) -> Unit,
    val onDismiss: () -> Unit,
)
