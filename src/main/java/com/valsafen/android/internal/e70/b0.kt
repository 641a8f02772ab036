package com.valsafen.android.internal.e70

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import javax.inject.Inject
import timber.log.Timber

/**
 * Opens the links a screen is asked to follow. By default a link goes to whichever app handles it;
 * a subclass can route links to an in-app screen through [intentFor], using the [d1] options.
 */
open class b0 @Inject constructor() {

    /** Opens [url] from [fragment]; does nothing while the fragment is detached. */
    open fun f(fragment: Fragment, url: String, options: d1? = null) {
        fragment.context?.let { a(it, url, options) }
    }

    /** Opens [url] from [context]; false when no app could open it. */
    open fun a(context: Context, url: String, options: d1? = null): Boolean {
        val intent = intentFor(context, url, options)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No activity can open %s", url)
            false
        }
    }

    /** The intent that shows [url]; a plain view intent unless a subclass knows better. */
    protected open fun intentFor(context: Context, url: String, options: d1?): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
}
