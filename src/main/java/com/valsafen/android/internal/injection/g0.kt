package com.valsafen.android.internal.injection

import androidx.appcompat.widget.Toolbar

/** A fragment that brings its own toolbar for the activity to use. */
interface g0 {
    fun p1(): Toolbar?
}
