package com.valsafen.android.internal.customfieldedit

import android.view.View
import android.widget.TextView

/** The views every custom field row has: its label, the button telling why it is locked, and its root. */
internal class FieldViews(val label: TextView, val disabledInfoButton: View, val root: View)
