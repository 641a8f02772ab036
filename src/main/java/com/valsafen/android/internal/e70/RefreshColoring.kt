package com.valsafen.android.internal.e70

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Colors the refresh spinner of [layout] with the coloring's accent (g). */
fun e(layout: SwipeRefreshLayout, coloring: com.valsafen.android.internal.b50.a) = layout.e(coloring)
