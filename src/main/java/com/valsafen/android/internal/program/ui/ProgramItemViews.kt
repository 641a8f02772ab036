package com.valsafen.android.internal.program.ui

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.utils.SparkButton
import com.dravono.apps.core.ui.widget.TimeProgressView

/** The views of a program row, from either of its layouts; the full one has no action button. */
data class ProgramItemViews(
    val root: View,
    val titleText: TextView,
    val limitIconImage: ImageView,
    val limitText: TextView,
    val attendButton: SparkButton,
    val timeProgressView: TimeProgressView,
    val liveBadgeText: TextView,
    val timeText: TextView,
    val actionButton: Button?,
    val bannerImage: ImageView,
    val bookmarkButton: SparkButton,
    val timeIconImage: ImageView,
    val tagsComposeView: ComposeView,
    val infoRecyclerView: RecyclerView,
    val exhibitorsRecyclerView: RecyclerView,
    val separatorView: View,
)
