package com.valsafen.android.internal.n30

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** Loads a list a page at a time in [scope]: [j] gives the items loaded so far, [f] loads the next page, [cancel] stops the one loading. */
class b<T>(
    private val scope: CoroutineScope,
    private val loadPage: suspend (cursor: String?) -> Pair<List<T>, String?>,
) {
    private val items = MutableStateFlow<List<T>?>(null)
    private var cursor: String? = null
    private var ended = false
    private var loading: Job? = null

    fun j(): Flow<List<T>> = items.filterNotNull()

    fun f() {
        if (ended || loading?.isActive == true) return
        loading = scope.launch {
            // A page that fails to load is left out; the next call asks for it again.
            val (page, next) = runCatching { loadPage(cursor) }.getOrNull() ?: return@launch
            cursor = next
            ended = next == null
            items.value = items.value.orEmpty() + page
        }
    }

    fun cancel() {
        loading?.cancel()
    }
}
