/*
 * Feeds suggestions for text typed into an AutoCompleteTextView to a SuggestionAdapter. attach
 * turns a text watcher into a stream whose values reach fetchSuggestions. fetchSuggestions asks
 * the SuggestionSource for a list and hands the result to showSuggestions. inputView, adapter,
 * textWatcher and pendingRequest are shared state. attach must run before any request is served,
 * and detach clears that state.
 */
package com.valsafen.android.internal.autocomplete

import android.text.TextWatcher
import android.widget.AutoCompleteTextView
import com.valsafen.android.internal.dq0.c
import com.valsafen.android.internal.dq0.e
import com.valsafen.android.internal.extensions.onTextChanged
import com.valsafen.android.internal.m51.b
import com.valsafen.android.internal.yq0.v
import java.util.concurrent.TimeUnit

class AutocompleteManager(
    private val source: SuggestionSource,
    private val scheduler: com.valsafen.android.internal.cq0.q0 = com.valsafen.android.internal.fr0.b.e()
) {

    private companion object {
        private const val DEBOUNCE_MILLIS = 500L
    }

    interface SuggestionSource {
        fun loadSuggestions(text: String): com.valsafen.android.internal.cq0.i0<List<String>>
    }

    private var inputView: AutoCompleteTextView? = null

    private var adapter: SuggestionAdapter? = null

    /**
     * Handle of the latest loadSuggestions call, kept so that a newer text can dispose it.
     */
    private var pendingRequest: e? = null

    private var textWatcher: TextWatcher? = null

    private val disposables = c()

    fun attach(view: AutoCompleteTextView, adapter: SuggestionAdapter) {
        // Calling detach first lets attach be called again with a new view without the old watcher
        // staying registered.
        detach()

        this.inputView = view
        this.adapter = adapter

        // Only request suggestions once the text has stopped changing for a moment.
        val disposable = watchTextChanges(view)
            .D1(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS)
            .v(onNext = ::fetchSuggestions)

        disposables.c(disposable)
    }

    fun detach() {
        // The watcher is removed before inputView is cleared, because the removal goes through
        // that view.
        textWatcher?.let { inputView?.removeTextChangedListener(it) }
        textWatcher = null
        inputView = null
        adapter = null
        disposables.e()
    }

    /**
     * The watcher is stored in the field so detach can unregister it. Each text change is sent on
     * as a String.
     */
    private fun watchTextChanges(view: AutoCompleteTextView): com.valsafen.android.internal.cq0.i0<String> = com.valsafen.android.internal.cq0.i0.C1 { emitter ->
        textWatcher = view.onTextChanged {
            val text = it.toString()
            emitter.onNext(text)
        }
    }

    private fun fetchSuggestions(text: String) {
        // A newer text replaces any request still in flight.
        pendingRequest?.dispose()

        // After detach, both fields are null, so text that arrives then is logged and dropped
        // instead of loaded.
        if (inputView != null && adapter != null) {
            pendingRequest = source.loadSuggestions(text)
                .q6(scheduler)
                .z4(com.valsafen.android.internal.aq0.b.g())
                .v(onError = ErrorLogger, onNext = ::showSuggestions)

            pendingRequest?.let(disposables::c)

        } else {
            b.x("AutocompleteManager is not attached to view or adapter, ignoring request.")
        }
    }

    /**
     * Results that arrive after detach find adapter null and are discarded.
     */
    private fun showSuggestions(suggestions: List<String>) {
        adapter?.updateSuggestions(suggestions)
    }

    /**
     * Logs load failures together with their Throwable.
     */
    private object ErrorLogger: Function1<Throwable, Unit> {
        override fun invoke(e: Throwable) {
            b.f(e, "Error fetching suggestions")
        }
    }
}
