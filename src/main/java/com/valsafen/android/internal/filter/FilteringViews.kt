/*
 * Bundles the filter screen's root, toolbar, bottom sheet binding, touch interceptor, shadow and
 * content views so they travel as one value.
 */
package com.valsafen.android.internal.filter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.valsafen.android.internal.databinding.FilterBottomSheetBinding

data class FilteringViews(
    val root: View,
    val toolbar: Toolbar,
    val bottomSheetBinding: FilterBottomSheetBinding,
    val touchInterceptorView: View,
    val shadowView: View,
    val contentView: ViewGroup
)
