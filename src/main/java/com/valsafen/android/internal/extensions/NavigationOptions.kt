package com.valsafen.android.internal.extensions

/** How a link is opened: the title of the screen that shows it and where it was opened from. */
data class NavigationOptions(val title: String?, val origin: String? = null)
