package com.valsafen.android.internal.notificationactivity

import android.view.View
import android.widget.TextView

/** The views that every activity row has: its metadata and the separator under it. */
data class ActivityViews(
    val root: View,
    val metadataTitle: TextView,
    val metadataTime: TextView,
    val metadataSubtitle: TextView,
    val separator: View,
)
