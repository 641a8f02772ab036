package com.valsafen.android.internal.share

import android.content.Context
import android.content.Intent

/** Shares a link to a piece of content through the apps that can send it. */
class ShareableContentNavigator : com.valsafen.android.internal.n70.c {
    override fun share(context: Context, content: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, content)
        context.startActivity(Intent.createChooser(send, null))
    }
}
