package com.valsafen.android.internal.n70

import android.content.Context

/** Shares a link to a piece of content (ShareableContentNavigator is the app's one). */
interface c {
    fun share(context: Context, content: String)
}
