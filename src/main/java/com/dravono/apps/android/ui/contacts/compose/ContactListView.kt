package com.dravono.apps.android.ui.contacts.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.contact.ContactItem
import com.valsafen.android.internal.contact.ContactTag
import com.valsafen.android.internal.contactdata.ContactListData
import com.valsafen.android.internal.contacts.ContactsView as ContactListContent
import com.valsafen.android.internal.contactui.entryTitle
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.ProductColoringProvider
import com.valsafen.android.internal.pullrefresh.PullRefreshIndicator
import com.valsafen.android.internal.pullrefresh.pullRefresh
import com.valsafen.android.internal.pullrefresh.rememberPullRefreshState
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.sectionedlist.SectionHeader
import com.valsafen.android.internal.sectionedlist.SectionedList
import com.valsafen.android.internal.sectionedlist.SectionedListStyle
import kotlinx.collections.immutable.toImmutableList

/**
 * The ContactListView class uses Jetpack Compose to display a list of contacts.
 *
 * Usage:
 *  - Add the ContactListView in the XML
 *  - Locate the view in the calling Activity.
 *  - Set the coloring :
 *       contactListView.setColoring(coloring)
 *  - Populate the View and add the listeners :
 *       contactListView.bindData(liveData, onTagClicked, onContactItemPressed, onPullToRefresh)
 * */
class ContactListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var onTagClicked: ((ContactTag) -> Unit)? = null

    private var onContactItemPressed: ((ContactItem) -> Unit)? = null

    private var onPullToRefresh: (() -> Unit)? = null

    // Compose the rendering from a LiveData
    private lateinit var contactViewData : LiveData<ContactListData>

    // Coloring applied to the theme; nothing is rendered until it is set
    private val coloring = mutableStateOf<ProductColoring?>(null)

    // Scroll state of the contact list
    private val listState = mutableStateOf(LazyListState(0, 0))

    /**
     * Renders the list only when the data holds items and a coloring has been set.
     * */
    @Composable
    override fun Content() {
        // contactViewData is lateinit: bindData must run before the view is first composed,
        // otherwise reading it throws UninitializedPropertyAccessException.
        val contactListData by contactViewData.observeAsState()
        val items = contactListData?.items

        // A null or empty items list renders nothing at all, with no pull-to-refresh area, so a
        // refresh cannot be triggered from an empty list.
        if (items != null && items.isNotEmpty()) {
            // Read from the observed data on each recomposition, so it follows later updates
            val isRefreshing = contactListData?.isRefreshing ?: false
            // This state is built from isRefreshing on each recomposition, like the value above, so
            // the gesture and the indicator stay in agreement.
            val pullRefreshState = rememberPullRefreshState(
                contactListData?.isRefreshing ?: false,
                { onPullToRefresh?.invoke() }
            )
            // Returns from Content before any UI is emitted when setColoring has not been called.
            // Because coloring is Compose state, a later setColoring recomposes and shows the
            // list.
            val productColoring = coloring.value ?: return
            ProductColoringProvider(productColoring) {
                val style = SectionedListStyle(
                    painterResource(R.drawable.scroller_thumb),
                    painterResource(R.drawable.scroller_track),
                    0.1f,
                    AppTheme.colors.accent,
                    AppTheme.colors.background,
                    CircleShape,
                )
                // pullRefresh sits on the Box that wraps the list, so drags that reach the top of
                // the list are turned into refresh gestures.
                Box(Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                    SectionedList(
                        listState.value,
                        style,
                        { index: Int ->
                            // Header shown for the entry at this position
                            val data = requireNotNull(contactListData)
                            // The index comes from SectionedList and is used directly on
                            // data.items, so it must stay within the items of the currently
                            // observed data.
                            SectionHeader(
                                entryTitle(data.items[index]),
                                AppTheme.colors.background,
                                AppTheme.colors.textColor
                            )
                        },
                        {
                            // Reads the same observed snapshot as the header lambda, so headers
                            // and rows come from one list; toImmutableList gives
                            // ContactListContent a stable copy.
                            val data = requireNotNull(contactListData)
                            ContactListContent(
                                data.items.toImmutableList(),
                                listState.value,
                                onTagClicked,
                                onContactItemPressed
                            )
                        },
                    )
                    // Drawn after SectionedList inside the Box, so it sits above the list at the
                    // top centre.
                    PullRefreshIndicator(
                        isRefreshing,
                        pullRefreshState,
                        Modifier.align(Alignment.TopCenter)
                    )
                }
            }
        }
    }

    /**
     * Bind data to the view.
     *
     * @param stateData For fetching the exposed LiveData.
     * @param onTagClickedListener Trigger an action when one tag is clicked on the list.
     * @param onContactItemPressed Trigger an action when an item in the list is clicked.
     * @param onPullToRefresh Trigger an action when the user wants to refresh the list.
     *
     * */
    fun bindData(
        stateData: LiveData<ContactListData>,
        onTagClickedListener: (tag: ContactTag) -> Unit,
        onContactItemPressed: (contactItem: ContactItem) -> Unit,
        onPullToRefresh: () -> Unit,
    ) {
        // Listeners are plain fields, not Compose state; replacing them later does not recompose
        // by itself, but the lambdas read them when invoked.
        contactViewData = stateData
        this.onTagClicked = onTagClickedListener
        this.onContactItemPressed = onContactItemPressed
        this.onPullToRefresh = onPullToRefresh
    }

    /**
     * Set the color to apply on [ContactListView].
     *
     * @param coloring The coloring applied to the theme.
     *
     * */
    fun setColoring(coloring: ProductColoring){
        // Writing Compose state here is what triggers recomposition of Content.
        this.coloring.value = coloring
    }

    // Replaces the list state with a new one scrolled to the top when a reorder is requested
    suspend fun setListReorder (reorder : Boolean){
        if (reorder) {
            // A fresh LazyListState is built rather than scrolling the old one, so SectionedList
            // and ContactListContent receive a new state object and restart at the first item.
            // A new state already starts at the first item, so no scroll call is made on it.
            listState.value = LazyListState(0, 0)
        }
    }

}
