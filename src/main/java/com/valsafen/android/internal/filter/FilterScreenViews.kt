package com.valsafen.android.internal.filter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.valsafen.android.internal.databinding.FilterBottomSheetBinding

/** The views of a filter screen: toolbar, filter sheet, touch interceptor, shadow and content. */
data class FilterScreenViews(
    val root: View,
    val toolbar: Toolbar,
    val fragmentFilterContainer: FilterBottomSheetBinding,
    val viewTouchInterceptor: View,
    val viewOverlay: View,
    val contentScrollView: ViewGroup,
)
