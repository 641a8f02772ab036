package com.valsafen.android.internal.exhibitors.details

import com.dravono.apps.feature.videos.base.PlayerView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.j30.d

// The player's load and coloring under the names the header row calls them by.

internal fun PlayerView.loadVideo(videoStream: d, imageUrl: String?, useSimpleControls: Boolean) =
    load(videoStream, imageUrl, useSimpleControls)

internal fun PlayerView.applyColoring(coloring: ProductColoring) = h(coloring)
