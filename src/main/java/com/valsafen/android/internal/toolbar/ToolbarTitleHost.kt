package com.valsafen.android.internal.toolbar

/** An activity whose toolbar title and subtitle its screens may set. */
interface ToolbarTitleHost {
    fun setTitle(title: String)

    fun setSubtitle(subtitle: CharSequence)
}
