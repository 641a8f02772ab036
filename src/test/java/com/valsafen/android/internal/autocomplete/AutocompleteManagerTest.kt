/*
 * Drives AutocompleteManager against an in-memory suggestion source that records every text it is
 * asked for and returns the case-insensitive prefix matches from a fixed list. Two quick edits
 * must produce a single load for the last text, the adapter must then hold and filter those
 * results, and after detach no further text reaches the source.
 */
package com.valsafen.android.internal.autocomplete

import android.os.Looper
import android.widget.AutoCompleteTextView
import org.robolectric.RuntimeEnvironment
import com.dravono.apps.android.awaitTrue
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Suggestions follow the typed text once typing pauses, one load for the final text. */
@RunWith(RobolectricTestRunner::class)
class AutocompleteManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Read and written only under its own lock, so the test thread sees every text the source
     * recorded, whichever thread ran the load.
     */
    private val asked = mutableListOf<String>()
    private val store = listOf("Acme Robotics", "Acme Sensors", "Engines Ltd")

    private val source = object : AutocompleteManager.SuggestionSource {
        override fun loadSuggestions(text: String) = com.valsafen.android.internal.cq0.i0.wrap(
            Observable.fromCallable {
                synchronized(asked) { asked += text }
                store.filter { it.startsWith(text, ignoreCase = true) }
            },
        )
    }

    @Test
    fun typingLoadsSuggestionsForTheFinalTextOnlyAndDetachStopsIt() {
        val view = AutoCompleteTextView(context)
        val adapter = SuggestionAdapter(context)
        val manager = AutocompleteManager(source, Schedulers.trampoline())
        manager.attach(view, adapter)

        view.setText("Ac")
        view.setText("Acme")
        // Two of the three entries start with Acme, so a count of 2 means the load for the final
        // text reached the adapter.
        awaitTrue("the suggestions") { adapter.count == 2 }
        assertEquals(listOf("Acme"), synchronized(asked) { asked.toList() })
        assertEquals("Acme Robotics", adapter.getItem(0))
        // The filter shows what the source gave, whatever the typed prefix.
        var shown = -1
        adapter.filter.filter("zzz") { shown = it }
        awaitTrue("the filter") { shown >= 0 }
        assertEquals(2, shown)

        manager.detach()
        view.setText("Eng")
        Thread.sleep(700)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Acme"), synchronized(asked) { asked.toList() })
    }
}
