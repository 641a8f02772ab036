package com.valsafen.android.internal.viewutils

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Contexts, inflaters and theme colours of views and rows. */
object ContextUtils {
    fun layoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    fun contextOf(holder: RecyclerView.ViewHolder): Context = holder.itemView.context

    /** Inflates [layout] for [parent] without adding it. */
    fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View = layoutInflater(parent).inflate(layout, parent, false)

    /** The colour that the theme of [context] gives [attr]. */
    @ColorInt
    fun colorFromAttr(context: Context, @AttrRes attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return value.data
    }
}
