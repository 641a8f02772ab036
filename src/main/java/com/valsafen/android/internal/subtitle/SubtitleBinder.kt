package com.valsafen.android.internal.subtitle

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import timber.log.Timber

/** Shows the name of a screen's event or community as its subtitle while the view lives. */
object SubtitleBinder {

    /**
     * Calls [onSubtitle] on the main thread with the name of [source], and again on each change,
     * until the fragment's view is destroyed. Without a name provider in the application
     * component, the subtitle is left as it is.
     */
    fun bind(fragment: Fragment, source: ContextSource, onSubtitle: (CharSequence) -> Unit) {
        val provider = providerOf(fragment.requireContext()) ?: return
        val disposable = provider.observeName(source)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onSubtitle(it) }, { Timber.e(it, "No subtitle for %s", source) })
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                disposable.dispose()
            }
        })
    }

    private fun providerOf(context: Context): ContextNameProvider? {
        val component = (context.applicationContext as? GeneratedComponentManager<*>)?.generatedComponent()
        return (component as? SubtitleEntryPoint)?.contextNameProvider()
    }
}
