/*
 * Menu entry data whose copy() stays internal like its constructor. A null tint falls back to the
 * adapter's default.
 */
package com.valsafen.android.internal.bottomsheet

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import com.valsafen.android.internal.n.d0

@ConsistentCopyVisibility
data class BottomSheetMenuItem internal constructor(
    @d0 val id: Int,
    val title: String,
    val icon: Drawable? = null,
    val tint: ColorStateList? = null,
)
