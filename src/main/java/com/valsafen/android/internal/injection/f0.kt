package com.valsafen.android.internal.injection

import androidx.appcompat.widget.Toolbar

/** An activity that hosts a toolbar its fragments may title; [TitleBarControl]'s title and subtitle go to [p] and [o]. */
interface f0 : TitleBarControl {
    /** The toolbar in use, or null when the activity has none yet. */
    fun Y(): Toolbar?

    /** Sets the toolbar title. */
    fun p(title: String)

    /** Sets the toolbar subtitle. */
    fun o(subtitle: CharSequence)

    override fun setTitle2(title: String) = p(title)

    override fun setSubtitle(subtitle: CharSequence) = o(subtitle)
}
