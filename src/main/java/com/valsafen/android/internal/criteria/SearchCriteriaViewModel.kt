/*
 * A view model that holds the user's search criteria as a list of removable text tags. It fetches
 * the list from the repository, edits it locally on add and remove, and then pushes the whole list
 * back. reload retries whichever of the two calls last left work pending. Autocomplete suggestions
 * pass straight through to the repository.
 */
package com.valsafen.android.internal.criteria

import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.autocomplete.AutocompleteManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.lists.ListViewModelBase
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.cq0.i0 as Observable
import com.valsafen.android.internal.repository.PersonRepository
import io.reactivex.rxjava3.kotlin.subscribeBy

@HiltViewModel
class SearchCriteriaViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val userRepository: PersonRepository
) : BaseViewModel<ListViewModelBase<TextTag>>(baseDependencies), AutocompleteManager.SuggestionSource {

    init {
        // Starts with an empty list, so the add and remove methods have items to work on before
        // any fetch returns.
        setState(ListViewModelBase(items = emptyList()))
    }

    /**
     * Strings from the repository become removable tags on the I/O scheduler before they replace
     * the state.
     */
    private fun fetchCriteria() {
        val fetch = userRepository.myCriteria
            .subscribeOn(userSession.ioScheduler())
            .map(FetchCriteriaMapper)
        addDisposable(
            fetch.subscribeBy(
                onError = this::onCriteriaFetchError,
                onNext = this::onMyCriteria
            )
        )
    }

    /**
     * Keeps the items already shown and clears loading, so the screen shows the message over the
     * old list.
     */
    private fun onCriteriaFetchError(error: Throwable) {
        Logger.error(error, "Error fetching my matchmaking criteria")
        val message = repository.errorMessage(error)
        setState(currentState.copy(isLoading = false, error = message))
    }

    private fun onMyCriteria(criteria: List<TextTag>) {
        setState(ListViewModelBase(criteria))
    }

    /**
     * Disposing the earlier subscription leaves only the latest list in flight. For example, two
     * quick adds send only the second, fuller list.
     */
    private fun updateCriteria() {
        updateDisposable?.dispose()
        // Stays true until the update completes. If adding "hiking" fails, reload resends the list
        // instead of fetching, which would drop the local edit.
        pendingUpdate = true
        // The full list of values is sent each time, not just the change.
        val list = currentState.items.map { tag -> tag.value }
        updateDisposable = userRepository.updateMyCriteria(list)
            .subscribeOn(userSession.ioScheduler())
            .subscribeBy(
                onError = this::onUpdateError,
                onComplete = this::onCriteriaUpdated
            )
        updateDisposable?.addDisposable()
    }

    private fun onCriteriaUpdated() {
        pendingUpdate = false
        setState(currentState.copy(isLoading = false))
    }

    private fun onUpdateError(error: Throwable) {
        Logger.error(error, "Error updating matchmaking criteria")
        val message = repository.errorMessage(error)
        setState(currentState.copy(isLoading = false, error = message))
    }

    /**
     * Sets loading and clears any old error before choosing between retrying an update and
     * fetching.
     */
    fun reload() {
        setState(currentState.copy(isLoading = true, error = null))
        if (pendingUpdate) updateCriteria() else fetchCriteria()
    }

    override fun loadSuggestions(text: String): Observable<List<String>> {
        return userRepository.suggestCriteria(text)
    }

    fun addCriteria(criteria: String) {
        val state = currentState
        // Uses exact string equality, so "Art" and "art" can both be added.
        if (state.items.any { tag -> tag.value == criteria }) {
            // The criteria is already present, do nothing
            return
        }

        val updatedCriteria = state.items + TextTag(criteria, isRemovable = true)
        updateState(ListViewModelBase(updatedCriteria))
        updateCriteria()
    }

    fun removeCriteria(criteria: TextTag) {
        val state = currentState
        val index = state.items.indexOf(criteria)
        if (index >= 0) {
            // Removes every item equal to the tag, then sends the list that remains.
            val updatedCriteria = state.items.filterNot { it == criteria }
            updateState(ListViewModelBase(updatedCriteria))
            updateCriteria()
        }
    }

    private object FetchCriteriaMapper : Function<List<String>, List<TextTag>> {
        override fun apply(list: List<String>): List<TextTag> {
            return list.map { TextTag(it, isRemovable = true) }
        }
    }

    private var updateDisposable: Disposable? = null
    private var pendingUpdate = false

    private val currentState get() = state
    /**
     * setState and updateState both post the state the same way.
     */
    private fun setState(state: ListViewModelBase<TextTag>) = postState(state)
    private fun updateState(state: ListViewModelBase<TextTag>) = postState(state)
    private fun addDisposable(disposable: Disposable) { disposable.addDisposable() }
}
