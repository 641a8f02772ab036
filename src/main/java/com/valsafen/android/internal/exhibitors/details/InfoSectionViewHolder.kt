/*
 * Binds an InfoSection to the header card of an exhibitor's detail screen: banner image or video,
 * logo, name, category, location, share, bookmark controls and one main action button. Every click
 * is forwarded to `adapter.callbacks`, and no state is changed locally. The bookmark and share
 * listeners are set once in `init`. The location listeners are cleared and set again on each
 * `bind`, because the holder is reused for other items. `bind` sets content and visibility first,
 * then applies coloring, and calls `bindActionButton` last, since that step decides which of the
 * main button, bookmark controls and meeting FAB stay visible.
 */
package com.valsafen.android.internal.exhibitors.details

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.dravono.apps.feature.exhibitors.R
import com.dravono.apps.feature.exhibitors.details.model.InfoSection
import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.bookmark.isBookmarked
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.InfoSectionBinding
import com.valsafen.android.internal.image.loadImage
import com.valsafen.android.internal.location.LocationsState
import com.valsafen.android.internal.utils.applyButtonColoring
import com.valsafen.android.internal.utils.asColorStateList
import com.valsafen.android.internal.utils.context
import com.valsafen.android.internal.utils.getColorCompat
import com.valsafen.android.internal.utils.setMargins
import com.valsafen.android.internal.utils.withIcon
import com.valsafen.android.internal.viewholder.ItemViewHolder

internal class InfoSectionViewHolder(
    binding: InfoSectionBinding,
    private val adapter: InfoSectionAdapter,
) : ItemViewHolder<InfoSection>(binding.getRoot()) {

    private val logoImage = binding.logoImage
    private val bookmarkFab = binding.bookmarkFabButton
    private val meetingFab = binding.meetingFabButton
    private val bookmarkButton = binding.bookmarkSparkButton
    private val mainButton = binding.mainButton
    private val nameText = binding.name
    private val groupText = binding.group
    private val locationText = binding.location
    private val seeOnMapImage = binding.seeOnMap
    private val bannerCard = binding.bannerCard
    private val playerView = binding.playerView
    private val bannerImage = binding.bannerImage
    private val logoSpace = binding.logoSpace
    private val logoBorder = binding.logoBorder
    private val shareButton = binding.shareButton

    /**
     * The FAB and the spark button share one handler, and neither depends on the item, so they are
     * wired only once here.
     */
    init {
        listOf(bookmarkFab, bookmarkButton).forEach {
            it.setOnClickListener { onBookmarkClick(it) }
        }
        shareButton.setOnClickListener { onShareClick(it) }
    }

    /**
     * Sets the location text, its visibility and the map icon for each `LocationsState` case, and
     * attaches a click target only where there is somewhere to go.
     */
    private fun updateLocation(locationsState: LocationsState) {
        locationText.visibility =
            if (locationsState is LocationsState.Hidden) View.GONE else View.VISIBLE
        // Listeners are cleared first so a reused holder doesn't keep a handler from its previous
        // item; for example, a Single location without a map would otherwise still respond to
        // clicks.
        listOf(locationText, seeOnMapImage).forEach {
            it.setOnClickListener(null)
        }
        when (locationsState) {
            is LocationsState.Multiple -> {
                locationText.text = locationText.context.getString(
                    R.string.t5
                    , locationsState.count
                )
                seeOnMapImage.visibility = View.VISIBLE
                listOf(locationText, seeOnMapImage).forEach {
                    it.setOnClickListener { onLocationClick(it) }
                }
            }

            LocationsState.Hidden -> {
                seeOnMapImage.visibility = View.GONE
            }

            is LocationsState.Single -> {
                locationText.text = locationsState.name
                // For Single, the map icon and both listeners depend on `canSeeOnMap()`; when it
                // is false the name is still shown but does nothing on tap.
                seeOnMapImage.visibility =
                    if (locationsState.canSeeOnMap()) View.VISIBLE else View.GONE
                if (locationsState.canSeeOnMap()) {
                    listOf(locationText, seeOnMapImage).forEach {
                        it.setOnClickListener { onSeeOnMapClick(it) }
                    }
                }
            }
        }
    }

    private fun onSeeOnMapClick(view: View) {
        adapter.callbacks.onSeeOnMapClicked()
    }

    private fun onLocationClick(view: View) {
        adapter.callbacks.onLocationsClicked()
    }

    /**
     * The animation plays only when the button is not yet checked, that is, when a bookmark is
     * being added; the checked state itself is set on the next `bind` through `updateBookmark`.
     */
    private fun onBookmarkClick(view: View) {
        if (!bookmarkButton.isChecked()) {
            bookmarkButton.playAnimation()
        }
        adapter.callbacks.onBookmarkClicked()
    }

    /**
     * The FAB icon is tinted with the primary color when bookmarked, and with the fixed
     * `R.color.T` otherwise. The spark button is always given the primary color for both its
     * colors and its active tint.
     */
    private fun updateBookmark(bookmarked: Boolean, coloring: ProductColoring) {
        val icon = if (bookmarked) coloring.primaryColor else getColorCompat(
            context,
            R.color.T
        )
        bookmarkFab.imageTintList = ColorStateList.valueOf(icon)
        bookmarkButton.setColors(coloring.primaryColor, coloring.primaryColor)
        bookmarkButton.setActiveImageTint(coloring.primaryColor)
        bookmarkButton.setChecked(bookmarked)
    }

    /**
     * Bookmarked passes its own `bookmarked` flag, NotBookmarked forces false, and Unavailable
     * hides both bookmark controls without touching their tint or checked state.
     */
    private fun updateBookmarkState(bookmark: Bookmark, coloring: ProductColoring) {
        when (bookmark) {
            is Bookmark.Available.Bookmarked -> {
                listOf(bookmarkFab, bookmarkButton).forEach {
                    it.visibility = View.VISIBLE
                }
                updateBookmark(bookmark.bookmarked, coloring)
            }

            is Bookmark.Available.NotBookmarked -> {
                listOf(bookmarkFab, bookmarkButton).forEach {
                    it.visibility = View.VISIBLE
                }
                updateBookmark(false, coloring)
            }

            is Bookmark.Unavailable -> {
                listOf(bookmarkFab, bookmarkButton).forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    private fun onShareClick(view: View) {
        adapter.callbacks.onShareClicked()
    }

    private fun onMeetingClick(view: View) {
        adapter.callbacks.onBookMeetingClicked()
    }

    /**
     * Picks the main button's role in priority order: chat, then book meeting, then bookmark, else
     * nothing. With chat and meetings both on, the main button opens chat and the meeting FAB is
     * shown. With only meetings, the main button schedules and the FAB is hidden.
     */
    private fun bindActionButton(item: InfoSection, coloring: ProductColoring) {
        val bookmark = item.bookmark
        when {
            item.isChatAvailable -> {
                val title = context.getString(R.string.N7)
                mainButton.text = title.withIcon(
                    context,
                    R.drawable.d9,
                    Color.WHITE
                )
                // Reset to false because the bookmark branch below sets it to true for bookmarked
                // items, and a reused holder would otherwise keep that look.
                mainButton.isActivated = false
                mainButton.setOnClickListener { onChatClick(it) }
                mainButton.visibility = View.VISIBLE
                meetingFab.visibility =
                    if (item.bookMeetingButtonVisible) View.VISIBLE else View.GONE
                updateBookmarkState(item.bookmark, coloring)
            }

            item.bookMeetingButtonVisible -> {
                val title = context.getString(R.string.P0)
                mainButton.text = title.withIcon(
                    context,
                    R.drawable.X8
                )
                mainButton.isActivated = false
                mainButton.setOnClickListener { onScheduleClick(it) }
                mainButton.visibility = View.VISIBLE
                meetingFab.visibility = View.GONE
                updateBookmarkState(item.bookmark, coloring)
            }

            bookmark is Bookmark.Available -> {
                val bookmarked = isBookmarked(bookmark)
                mainButton.isActivated = bookmarked
                mainButton.setOnClickListener { onBookmarkActionClick(it) }
                val title = if (bookmarked) {
                    val title = context.getString(R.string.e3)
                    title.withIcon(
                        context,
                        R.drawable.q8,
                        coloring.primaryColor
                    )
                } else {
                    val title = context.getString(R.string.d3)
                    title.withIcon(
                        context,
                        R.drawable.o8,
                        ContextCompat.getColor(context, R.color.rg)
                    )
                }
                mainButton.text = title
                mainButton.visibility = View.VISIBLE
                // Here the main button acts as the bookmark toggle, so the separate bookmark
                // controls and the meeting FAB are hidden.
                listOf(bookmarkFab, bookmarkButton, meetingFab).forEach {
                    it.visibility = View.GONE
                }
            }

            else -> {
                // No chat, no meetings and bookmarking unavailable: the whole action area is
                // hidden.
                listOf(mainButton, bookmarkFab, bookmarkButton, meetingFab).forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    private fun onChatClick(view: View) {
        adapter.callbacks.onChatClicked()
    }

    private fun onScheduleClick(view: View) {
        adapter.callbacks.onBookMeetingClicked()
    }

    private fun onBookmarkActionClick(view: View) {
        adapter.callbacks.onBookmarkClicked()
    }

    override fun bind(item: InfoSection, coloring: ProductColoring) {
        super.bind(item, coloring)

        // The video only loads when a stream exists; the player itself is hidden further down in
        // that case.
        if (item.videoStream != null) {
            playerView.loadVideo(item.videoStream, item.bannerImageUrl, true)
        }
        updateLocation(item.location)
        nameText.text = item.name
        groupText.text = item.category

        bannerImage.loadImage(item.bannerImageUrl)
        logoImage.loadImage(item.logo)
        logoImage.clipToOutline = true

        groupText.visibility =
            if (null != item.category) View.VISIBLE else View.GONE
        // Video takes precedence over the image: with both present, the card shows the player and
        // `bannerImage` is hidden; with neither, the whole card is hidden.
        bannerCard.visibility =
            if (item.videoStream != null || item.bannerImageUrl != null) View.VISIBLE else View.GONE
        playerView.visibility =
            if (item.videoStream != null) View.VISIBLE else View.GONE
        bannerImage.visibility =
            if (item.videoStream == null && item.bannerImageUrl != null) View.VISIBLE else View.GONE
        shareButton.visibility =
            if (item.isShareButtonVisible) View.VISIBLE else View.GONE
        logoImage.visibility =
            if (item.logo != null) View.VISIBLE else View.GONE
        // The spacer and border are shown only when a logo and some banner (image or video) both
        // exist. The logo is then clipped to its background outline; otherwise clipping is
        // removed. Both loop passes use the same condition, so they set the same outline.
        listOf(logoSpace, logoBorder).forEach { view ->
            view.visibility =
                if ((null == item.bannerImageUrl
                            && null == item.videoStream)
                    || null == item.logo
                ) View.GONE else View.VISIBLE
            if (view.visibility == View.VISIBLE) {
                logoImage.outlineProvider = ViewOutlineProvider.BACKGROUND
            } else {
                logoImage.outlineProvider = null
            }
        }

        // With the spacer hidden, the logo no longer sits next to the banner and gets a top margin
        // of 24f instead of 0f.
        if (logoSpace.visibility == View.VISIBLE) {
            logoImage.setMargins(top = 0f)
        } else {
            logoImage.setMargins(top = 24f)
        }

        // Wired on every bind. Whether the FAB is visible at all is decided in `bindActionButton`.
        meetingFab.setOnClickListener { onMeetingClick(it) }

        mainButton.applyButtonColoring(coloring)
        shareButton.imageTintList = coloring.primaryColor.asColorStateList()
        listOf(
            nameText,
            groupText,
            locationText
        ).forEach {
            it.setTextColor(coloring.textColor)
        }
        playerView.applyColoring(coloring)
        // Applied after the text-color loop above, so `locationText` ends up with the fixed
        // `R.color.T` rather than `coloring.textColor`, matching its drawable tint.
        val location = ContextCompat.getColor(context, R.color.T)
        TextViewCompat.setCompoundDrawableTintList(locationText, location.asColorStateList())
        locationText.setTextColor(location)
        // Runs last because it overrides the visibility of the main button and the bookmark
        // controls for this item.
        bindActionButton(item, coloring)
    }
}
