package com.valsafen.android.internal.items

import com.dravono.apps.feature.items.list.RecommendationsViewModel

/** Builds the recommendations view model for its params (RecommendationsViewModel's assisted factory). */
fun interface w {
    fun b(params: RecommendationsParams): RecommendationsViewModel
}
