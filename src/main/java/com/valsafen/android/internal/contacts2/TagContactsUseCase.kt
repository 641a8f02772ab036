package com.valsafen.android.internal.contacts2

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.data.PersonRepository
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.logging.Logger
import io.reactivex.rxjava3.kotlin.subscribeBy

/**
 * The contacts of one tag: narrows them by the tag and a search together, and adds the tag to a
 * contact or removes it, keeping the change in the contacts' store.
 */
class TagContactsUseCase(
    contactsRepository: ScreenDependencies,
    private val sortOrderStore: PersonRepository,
    @Suppress("unused") private val contactsConfig: ContactsConfig,
) : BaseViewModel<TagContactsState>(contactsRepository) {

    private var all: List<TaggedContact> = emptyList()

    /** Shows the contacts of [tag]. */
    fun load(tag: String) {
        if (!hasState || state.tag != tag) {
            setStateImmediate(TagContactsState(tag))
        }
        sortOrderStore.A()
            .map { contacts ->
                contacts.map { contact ->
                    val names = contact.m().map { it.name }
                    val name = listOf(contact.connection.firstName, contact.connection.lastName).filter { it.isNotBlank() }.joinToString(" ")
                    TaggedContact(contact.id, name, names, tag in names)
                }.sortedBy { it.name.lowercase() }
            }
            .subscribeOn(baseDependencies.schedulerProvider.io())
            .observeOn(baseDependencies.schedulerProvider.ui())
            .subscribeBy(
                onError = { Logger.error(it, "Error loading the contacts of a tag") },
                onNext = {
                    all = it
                    show()
                },
            )
            .addDisposable()
    }

    fun onQueryChanged(query: String) {
        setStateImmediate(state.copy(query = query))
        show()
    }

    /** Shows only the contacts with the tag, or every contact so the tag can be added. */
    fun onTaggedOnlyChanged(taggedOnly: Boolean) {
        setStateImmediate(state.copy(taggedOnly = taggedOnly))
        show()
    }

    /** Adds the tag to the contact [contactId] when it lacks it, else removes it. */
    fun onContactToggled(contactId: String) {
        val contact = all.firstOrNull { it.id == contactId } ?: return
        val tag = state.tag
        val tags = if (contact.tagged) contact.tags - tag else contact.tags + tag
        sortOrderStore.setTags(contactId, tags)
            .subscribeOn(baseDependencies.schedulerProvider.io())
            .observeOn(baseDependencies.schedulerProvider.ui())
            .subscribeBy(
                onError = { Logger.error(it, "Error tagging a contact") },
                onComplete = { load(tag) },
            )
            .addDisposable()
    }

    private fun show() {
        postState(state.copy(contacts = visible(all, state.query, state.taggedOnly)))
    }

    companion object {
        /**
         * The contacts that pass both filters: the tag (when [taggedOnly]) and the search [query],
         * matched ignoring case against the name and the tags.
         */
        fun visible(contacts: List<TaggedContact>, query: String, taggedOnly: Boolean): List<TaggedContact> {
            val search = query.trim()
            return contacts.filter { contact ->
                (!taggedOnly || contact.tagged) &&
                    (search.isEmpty() || contact.name.contains(search, ignoreCase = true) ||
                        contact.tags.any { it.contains(search, ignoreCase = true) })
            }
        }
    }
}
