package com.valsafen.android.internal.i50

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.valsafen.android.internal.paging.PagingErrorView

/** The views of a paged list screen (PagingViews). */
data class f(
    val root: View,
    val recyclerView: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val errorView: PagingErrorView?,
)
