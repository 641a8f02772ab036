package com.valsafen.android.internal.extensions

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.valsafen.android.internal.e70.b0

/** Opens [url] from [fragment] through the app's link handler. */
fun b0.openUrl(fragment: Fragment, url: String) = f(fragment, url)

/** Opens [link] from [fragment] in the app that handles it; [configure] may add flags to the intent. */
fun b0.navigate(fragment: Fragment, link: String, options: NavigationOptions, configure: (Intent) -> Unit) {
    val context = fragment.context ?: return
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(context.packageName)
    options.title?.let { intent.putExtra(Intent.EXTRA_TITLE, it) }
    configure(intent)
    if (intent.resolveActivity(context.packageManager) != null) fragment.startActivity(intent) else a(context, link)
}
