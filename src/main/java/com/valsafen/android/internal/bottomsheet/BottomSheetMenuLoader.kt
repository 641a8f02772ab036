package com.valsafen.android.internal.bottomsheet

import android.annotation.SuppressLint
import android.content.Context
import android.view.MenuInflater
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.MenuItemCompat

/** Reads a menu resource into the rows of a bottom sheet menu. */
object BottomSheetMenuLoader {

    /** The visible items of [menuRes], in menu order, with their titles, icons and icon tints. */
    @SuppressLint("RestrictedApi")
    fun load(context: Context, @MenuRes menuRes: Int): List<BottomSheetMenuItem> {
        val menu = MenuBuilder(context)
        MenuInflater(context).inflate(menuRes, menu)
        return (0 until menu.size())
            .map { menu.getItem(it) }
            .filter { it.isVisible }
            .map { item ->
                BottomSheetMenuItem(
                    id = item.itemId,
                    title = item.title?.toString().orEmpty(),
                    icon = item.icon,
                    tint = MenuItemCompat.getIconTintList(item),
                )
            }
    }
}
