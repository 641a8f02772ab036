/*
 * Renders an immutable list of contact entries as a full-screen scrolling lazy column, with the
 * scroll position held in the caller's LazyListState. Each entry is handled by its type. Contact
 * items become clickable rows, tag groups with at least one tag become a single tag row, and
 * headers become sticky headers. Whether a contact row draws a separator depends on the entry that
 * follows it. Both click callbacks are nullable, and a null callback makes those clicks do
 * nothing.
 */
package com.valsafen.android.internal.contacts

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.contactlist.Contact
import com.valsafen.android.internal.contactlist.ContactHeader
import com.valsafen.android.internal.contactlist.ContactItem
import com.valsafen.android.internal.contactlist.ContactListEntry
import com.valsafen.android.internal.contactlist.ContactTag
import com.valsafen.android.internal.contactlist.ContactTagGroup
import com.valsafen.android.internal.model.ConnectionStatus
import com.valsafen.android.internal.model.Organization
import com.valsafen.android.internal.theme.AppTheme
import kotlinx.collections.immutable.ImmutableList

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ContactsView(
    contactList: ImmutableList<ContactListEntry>,
    listState: LazyListState,
    onTagClickedListener: ((tag: ContactTag) -> Unit)?,
    onContactItemPressed: ((contactItem: ContactItem) -> Unit)?,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        state = listState,
    ) {
        contactList.forEachIndexed { index, listEntry ->
            when (listEntry) {
                is ContactItem -> {
                    // Looks one entry ahead. In [Header, A, B, Header], A sees B and gets a
                    // separator, B sees the second header and gets none, and a final item looks
                    // past the end and gets none.
                    val showSeparator = shouldShowSeparator(contactList, index + 1)
                    item(key = listEntry.id) {
                        ContactItemView(
                            item = listEntry,
                            showSeparator = showSeparator,
                            onClick = { contactItem ->
                                onContactItemPressed?.invoke(contactItem)
                            }
                        )
                    }
                }
                is ContactTagGroup -> {
                    // An empty tag group adds no list item at all.
                    listEntry.tags.takeIf { it.isNotEmpty() }?.let {
                        item(key = it.hashCode()) {
                            ContactTagsView(listEntry) { tag ->
                                onTagClickedListener?.invoke(tag)
                            }
                        }
                    }
                }
                is ContactHeader -> {
                    // Keyed by title, this header stays pinned at the top while the entries after
                    // it scroll past.
                    stickyHeader(key = listEntry.title) {
                        ContactHeaderView(
                            title = listEntry.title,
                            subtitle = listEntry.subtitle
                        )
                    }
                }
            }
        }
    }
}

// A separator is drawn unless the entry at the given index is missing or is a header.
private fun shouldShowSeparator(items: List<ContactListEntry>, index: Int): Boolean {
    // The size check runs first, so an index one past the last entry returns false instead of
    // reading out of range.
    return items.size > index && items[index] !is ContactHeader
}

@Preview
@Composable
fun ContactsViewPreview() {
    ProgramCardContainer {
    }
}

/**
 * Builds a connected sample contact whose text fields come from the id, so id "1" gives name "Test
 * 1" and description "Dev 1".
 */
private fun createPreviewContact(id: String) =
    Contact(
        id = id,
        organization = Organization(
            name = "Test $id",
            description = "Dev $id",
            logoUrl = null,
            clientName = "Mine $id",
            logoPlaceholderUrl = null
        ),
        connectionStatus = ConnectionStatus.CONNECTED
    )
