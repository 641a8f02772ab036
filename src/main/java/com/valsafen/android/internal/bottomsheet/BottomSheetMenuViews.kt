/*
 * Holds the menu's root view and the RecyclerView that lists its items.
 */
package com.valsafen.android.internal.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

@ConsistentCopyVisibility
data class BottomSheetMenuViews internal constructor(
    val root: View,
    val recyclerView: RecyclerView,
)
