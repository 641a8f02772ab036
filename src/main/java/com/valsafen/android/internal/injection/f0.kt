package com.valsafen.android.internal.injection

import androidx.appcompat.widget.Toolbar

/** An activity that hosts a toolbar its fragments may title. */
interface f0 {
    /** The toolbar in use, or null when the activity has none yet. */
    fun Y(): Toolbar?

    /** Sets the toolbar title. */
    fun p(title: String)

    /** Sets the toolbar subtitle. */
    fun o(subtitle: CharSequence)
}
