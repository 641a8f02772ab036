package com.dravono.apps.android.ui.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dravono.apps.core.data.PreferencesManager

/** Carries the chosen sort mode from the sort screen to the contact list, and keeps it. */
class ContactsPresenter(private val preferencesManager: PreferencesManager) {
    private val sortModes = MutableLiveData(
        preferencesManager.contactsSortMode?.let { ContactsSortMode.fromKey(it) } ?: ContactsSortMode.default()
    )

    /** The current sort mode, then each change. */
    fun groupingChanges(): LiveData<ContactsSortMode> = sortModes

    val sortMode: ContactsSortMode get() = requireNotNull(sortModes.value)

    /** Makes [mode] the sort mode and keeps it for the next start. */
    fun setSortMode(mode: ContactsSortMode) {
        preferencesManager.contactsSortMode = mode.key
        sortModes.value = mode
    }
}
