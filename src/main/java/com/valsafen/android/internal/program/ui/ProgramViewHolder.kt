/*
 * Shows one program entry as a list row, in either a compact or a full layout, and reports row
 * clicks and bookmark toggles back to its owner. The companion factories inflate one of two view
 * bindings and map both onto the same ProgramItemViews shape, so the rest of the class works on
 * either layout. The init block builds the schedule formatter chain and attaches the nested info
 * and exhibitor lists once. Each bind call then refreshes text, seat state, banner, visibility and
 * the live progress bar, and installs fresh click and spark listeners that call into Callbacks.
 * updateTimeLeft runs later, from the progress bar's state listener, and reads the holder's item
 * property rather than a bind parameter.
 */
package com.valsafen.android.internal.program.ui

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.core.ui.adapter.program.ProgramFormat
import com.dravono.apps.core.ui.utils.SparkButton
import com.dravono.apps.core.ui.widget.TimeProgressView
import com.valsafen.android.internal.adapter.ItemViewHolder
import com.valsafen.android.internal.adapter.SpacingItemDecoration
import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.bookmark.isBookmarked
import com.valsafen.android.internal.collections.toTagList
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.ProgramFullViewBinding
import com.valsafen.android.internal.databinding.ProgramViewBinding
import com.valsafen.android.internal.date.DateFormat
import com.valsafen.android.internal.date.ProgramDateRangeFormatter
import com.valsafen.android.internal.exhibitor.ExhibitorAdapter
import com.valsafen.android.internal.formatter.DateFormatMode
import com.valsafen.android.internal.formatter.ProgramDateFormatter
import com.valsafen.android.internal.formatter.ProgramScheduleFormatter
import com.valsafen.android.internal.formatter.ProgramTimeFormatter
import com.valsafen.android.internal.image.load
import com.valsafen.android.internal.info.ProgramAdapter
import com.valsafen.android.internal.sparkbutton.SparkEventListener
import com.valsafen.android.internal.tagview.TagsComposable
import com.valsafen.android.internal.theme.MarketplaceTheme
import com.valsafen.android.internal.ui.R
import com.valsafen.android.internal.util.EventBus
import com.valsafen.android.internal.util.Logger
import com.valsafen.android.internal.utils.color
import com.valsafen.android.internal.utils.colorStateList
import com.valsafen.android.internal.utils.layoutInflater
import com.valsafen.android.internal.viewmode.ViewMode
import java.time.Duration
import java.time.ZonedDateTime

/**
 * dateFormat decides whether the exhibitor grid is shown and can force full-year dates, while
 * displayBanner gates the banner image and the featured action button.
 */
class ProgramViewHolder(
    view: ProgramItemViews,
    private val callbacks: Callbacks,
    private val dateFormat: DateFormat = DateFormat.TIME_ONLY,
    private val displayBanner: Boolean,
) : ItemViewHolder<ProgramItem>(view.root) {

    companion object {
        /**
         * Column count of the exhibitor grid.
         */
        private const val SPAN_COUNT = 3
        /**
         * Used only to turn the progress bar's seconds into whole minutes.
         */
        private const val SECONDS_PER_MINUTE = 60

        /**
         * Builds the compact layout, which is the only one of the two that carries an action
         * button.
         */
        fun create(parent: ViewGroup,
                   callbacks: Callbacks,
                   dateFormat: DateFormat = DateFormat.TIME_ONLY,
                   displayBanner: Boolean = false): ProgramViewHolder {
            val binding = ProgramViewBinding.inflate(parent.layoutInflater, parent, false)
            return ProgramViewHolder(fromBinding(binding), callbacks, dateFormat, displayBanner)
        }

        /**
         * Builds the full layout; its mapping leaves actionButton null, which is why every use of
         * that button in bind is null-safe.
         */
        fun createWithDetails(parent: ViewGroup,
                              callbacks: Callbacks,
                              dateFormat: DateFormat = DateFormat.TIME_ONLY,
                              displayBanner: Boolean = false): ProgramViewHolder {
            val binding = ProgramFullViewBinding.inflate(parent.layoutInflater, parent, false)
            return ProgramViewHolder(fromFullBinding(binding), callbacks, dateFormat, displayBanner)
        }

        fun fromFullBinding(binding: ProgramFullViewBinding) = ProgramItemViews(
            root = binding.root,
            titleText = binding.titleText,
            limitIconImage = binding.limitIconImage,
            limitText = binding.limitText,
            attendButton = binding.attendButton,
            timeProgressView = binding.timeProgressView,
            liveBadgeText = binding.liveBadgeText,
            timeText = binding.timeText,
            actionButton = null,
            bannerImage = binding.bannerImage,
            bookmarkButton = binding.bookmarkButton,
            timeIconImage = binding.timeIconImage,
            tagsComposeView = binding.tagsComposeView,
            infoRecyclerView = binding.infoRecyclerView,
            exhibitorsRecyclerView = binding.exhibitorsRecyclerView,
            separatorView = binding.separatorView,
        )

        /**
         * Same field mapping as fromFullBinding except that the action button is taken from the
         * binding.
         */
        fun fromBinding(binding: ProgramViewBinding) = ProgramItemViews(
            root = binding.root,
            titleText = binding.titleText,
            limitIconImage = binding.limitIconImage,
            limitText = binding.limitText,
            attendButton = binding.attendButton,
            timeProgressView = binding.timeProgressView,
            liveBadgeText = binding.liveBadgeText,
            timeText = binding.timeText,
            actionButton = binding.actionButton,
            bannerImage = binding.bannerImage,
            bookmarkButton = binding.bookmarkButton,
            timeIconImage = binding.timeIconImage,
            tagsComposeView = binding.tagsComposeView,
            infoRecyclerView = binding.infoRecyclerView,
            exhibitorsRecyclerView = binding.exhibitorsRecyclerView,
            separatorView = binding.separatorView,
        )
    }

    /**
     * Each holder owns its own adapters for its whole life; bind only swaps their items and
     * coloring, so nothing is re-created when the row is recycled.
     */
    private val programAdapter: ProgramAdapter = ProgramAdapter(true)
    private val exhibitorAdapter: ExhibitorAdapter = ExhibitorAdapter()

    private val separatorView: View = view.separatorView
    private val titleText: TextView = view.titleText
    private val limitIconImage: ImageView = view.limitIconImage
    private val limitText: TextView = view.limitText
    private val attendButton: SparkButton = view.attendButton
    private val timeProgressView: TimeProgressView = view.timeProgressView
    private val liveBadgeText: TextView = view.liveBadgeText
    private val timeText: TextView = view.timeText
    private val actionButton: Button? = view.actionButton
    private val bannerImage: ImageView = view.bannerImage
    private val bookmarkButton: SparkButton = view.bookmarkButton
    private val timeIconImage: ImageView = view.timeIconImage
    private val tagsComposeView: ComposeView = view.tagsComposeView
    private val infoRecyclerView: RecyclerView = view.infoRecyclerView
    private val exhibitorsRecyclerView: RecyclerView = view.exhibitorsRecyclerView

    /**
     * Also used by updateTimeLeft to print the start time on the progress view, so both paths
     * format times the same way.
     */
    private val formatter: ProgramDateRangeFormatter = formatters.dateRangeFormatter
    /**
     * Assigned in init because its dependencies need the row's resources.
     */
    private val scheduleFormatter: ProgramScheduleFormatter

    init {
        val resources = view.root.context.resources

        // The chain runs range formatter plus event bus into a date formatter, then date and time
        // formatters into the schedule formatter that formatDate uses.
        val eventBus = EventBus(resources)
        val dateFormatter = ProgramDateFormatter(formatter, eventBus)
        val timeFormatter = ProgramTimeFormatter()
        scheduleFormatter = ProgramScheduleFormatter(dateFormatter, timeFormatter)

        // Only TIME_ONLY shows these sections. The tag visibility set here lasts only until the
        // first bind, which recomputes it from the item's tags; exhibitor visibility is never
        // touched again.
        if (dateFormat == DateFormat.TIME_ONLY) {
            tagsComposeView.visibility = View.VISIBLE
            exhibitorsRecyclerView.visibility = View.VISIBLE
        } else {
            tagsComposeView.visibility = View.GONE
            exhibitorsRecyclerView.visibility = View.GONE
        }
        // Adapters, layout managers and the spacing decoration are set once here; adding the
        // decoration in bind would stack another 8dp gap on every rebind.
        this.infoRecyclerView.adapter = this.programAdapter
        this.infoRecyclerView.layoutManager = LinearLayoutManager(itemView.context)
        this.infoRecyclerView.addItemDecoration(SpacingItemDecoration(itemView.context, spacingDp = 8f))
        exhibitorsRecyclerView.adapter = exhibitorAdapter
        exhibitorsRecyclerView.layoutManager = GridLayoutManager(itemView.context, SPAN_COUNT)

        // Clips the loaded banner to the view's outline, so it follows the shape of the view's
        // background.
        bannerImage.clipToOutline = true
    }

    /**
     * DATE_FULL_YEAR always wins; otherwise one TimeOnly end is enough for TIME. For example, a
     * TIME_ONLY holder with startViewMode TimeOnly and a full-date end gives TIME, and with
     * neither end TimeOnly it gives DATE_AND_TIME.
     */
    private fun formatDate(item: ProgramItem): String =
        scheduleFormatter.format(
            start = item.startsAt,
            end = item.endsAt,
            dateFormatMode = when {
                dateFormat == DateFormat.DATE_FULL_YEAR -> DateFormatMode.FORCE_FULL_YEAR
                item.startViewMode is ViewMode.TimeOnly ||
                        item.endViewMode is ViewMode.TimeOnly -> DateFormatMode.TIME
                else -> DateFormatMode.DATE_AND_TIME
            }
        )

    /**
     * Any positive count is green; zero or a negative count is red.
     */
    private fun seatsColor(seatsLeft: Int): ColorStateList {
        return if (seatsLeft > 0) {
            colorStateList(itemView.context.color(R.color.green))
        } else {
            colorStateList(itemView.context.color(R.color.red))
        }
    }

    /**
     * For seatsLeft = 3 the plural form for 3 is chosen and formatted with 3; zero or fewer shows
     * the capacity hint instead of a count.
     */
    private fun seatsText(seatsLeft: Int): String {
        return if (seatsLeft > 0) {
            itemView.context.resources.getQuantityString(R.plurals.seats_left_chip, seatsLeft, seatsLeft)
        } else {
            itemView.context.getString(R.string.end_of_capacity_hint)
        }
    }

    /**
     * Saved items go through bindFormat; None hides both buttons. Any other bookmark state changes
     * neither button, so a recycled row keeps whatever visibility its last bind set.
     */
    private fun bindBookmark(item: ProgramItem, coloring: ProductColoring) {
        val bookmark = item.bookmarkState.bookmark
        if (bookmark is Bookmark.Saved) {
            bindFormat(item, isBookmarked = bookmark.isBookmarked, coloring = coloring)
        } else if (bookmark == Bookmark.None) {
            attendButton.visibility = View.GONE
            bookmarkButton.visibility = View.GONE
        }
    }

    /**
     * Both buttons share the product accent color. The button can be enabled yet still hidden: it
     * shows only when the session is available and the item is highlighted or bookmarked. For
     * example, an available, unhighlighted, unbookmarked item gets GONE.
     */
    private fun bindSparkButton(
        button: SparkButton,
        item: ProgramItem,
        bookmarked: Boolean,
        isSessionStillAvailable: Boolean,
        coloring: ProductColoring
    ) {
        button.setColors(coloring.accentColor, coloring.accentColor)
        button.setActiveImageTint(coloring.accentColor)
        button.isEnabled = item.isBookmarkable
        button.isChecked = bookmarked

        val isBookmarkedOrHighlighted = item.isHighlighted || bookmarked

        button.visibility = if (isSessionStillAvailable && isBookmarkedOrHighlighted) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Live means strictly after start and before end by the device clock. Minutes are truncated,
     * so 150 seconds gives 2, and 59 seconds gives 0, which skips setTimeLeft and leaves the last
     * shown value.
     */
    private fun updateTimeLeft(secondsLeft: Long) {
        val now = ZonedDateTime.now()
        val isLive = item.startsAt.isBefore(now) && item.endsAt.isAfter(now)
        val minutesLeft = (secondsLeft / SECONDS_PER_MINUTE).toInt()

        // On-demand items never show the progress view or the live badge, even while inside their
        // time range.
        timeProgressView.visibility = if (isLive && item.format != ProgramFormat.ON_DEMAND) View.VISIBLE else View.GONE
        liveBadgeText.visibility = if (isLive && item.format != ProgramFormat.ON_DEMAND) View.VISIBLE else View.GONE
        timeProgressView.timeText.text = formatter.format(item.startsAt, DateFormat.TIME_ONLY)
        if (minutesLeft != 0) {
            timeProgressView.setTimeLeft(Duration.ofMinutes(minutesLeft.toLong()))
        }
    }

    /**
     * On-demand items use the bookmark button with a favorite icon and count as always available.
     * Every other format uses the attend button with the item's own availability. In both cases
     * the unused button is hidden.
     */
    private fun bindFormat(item: ProgramItem, isBookmarked: Boolean, coloring: ProductColoring) {
        when (item.format) {
            ProgramFormat.ON_DEMAND -> {
                attendButton.visibility = View.GONE
                bookmarkButton.setActiveImage(R.drawable.ic_favorite)
                bindSparkButton(bookmarkButton, item, isBookmarked, isSessionStillAvailable = true, coloring)
            }
            ProgramFormat.PHYSICAL,
            ProgramFormat.LIVE_STREAM,
            ProgramFormat.PRE_RECORDED,
            ProgramFormat.ROUNDTABLE,
            ProgramFormat.UNKNOWN -> {
                bookmarkButton.visibility = View.GONE
                bindSparkButton(attendButton, item, isBookmarked, item.isSessionStillAvailable, coloring)
            }
        }
    }

    /**
     * Recomputes every view from the item on each call, because the row may be recycled from a
     * different program.
     */
    @SuppressLint("SetTextI18n")
    override fun bind(item: ProgramItem, coloring: ProductColoring) {
        super.bind(item, coloring)

        // Empty and null tag lists both hide the Compose view.
        this.tagsComposeView.visibility = if (item.tags.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Replaces the Compose content on every bind, so the tags always match the current item
        // and coloring.
        this.tagsComposeView.setContent {
            MarketplaceTheme(coloring = coloring) {
                TagsComposable(item.tags.orEmpty().toTagList())
            }
        }

        programAdapter.setItems(item.infoItems.orEmpty())
        exhibitorAdapter.setItems(item.exhibitors)

        titleText.text = item.title

        timeText.text = formatDate(item)

        // Visibility follows the limit while text and color follow the remaining seats. For
        // example, limit 20 with seatsLeft 0 shows the icon and the red capacity hint, and limit 0
        // hides both views.
        when (val seats = item.seats) {
            is SeatsState.Limited -> {
                limitIconImage.visibility = if (seats.limit > 0) View.VISIBLE else View.GONE
                limitText.visibility = if (seats.limit > 0) View.VISIBLE else View.GONE
                limitText.text = seatsText(seats.seatsLeft)
                limitIconImage.imageTintList = seatsColor(seats.seatsLeft)
                limitText.setTextColor(seatsColor(seats.seatsLeft))
            }
            is SeatsState.Unlimited -> {
                limitIconImage.visibility = View.GONE
                limitText.visibility = View.GONE
            }
        }

        // The image is only requested when banners are shown; otherwise the view is hidden further
        // down.
        if (displayBanner) {
            bannerImage.load(item.imageUrl, R.drawable.placeholder_image_programs)
        }
        // The separator is only drawn below a preceding item, never above the first one.
        separatorView.visibility = if (bindingAdapterPosition > 0) View.VISIBLE else View.GONE
        // Needs both a featured item and banner mode; on the full layout this call does nothing
        // because the button is null.
        actionButton?.visibility = if (item.isFeatured && displayBanner) View.VISIBLE else View.GONE
        bannerImage.visibility = if (displayBanner) View.VISIBLE else View.GONE

        // On-demand items have no schedule, so the time text and its icon are hidden.
        timeText.visibility = if (item.format != ProgramFormat.ON_DEMAND) View.VISIBLE else View.GONE
        timeIconImage.visibility = if (item.format != ProgramFormat.ON_DEMAND) View.VISIBLE else View.GONE

        // A false result means the range was rejected; it is only logged, and binding continues.
        if (timeProgressView.progressBar.setTimeRange(item.startsAt, item.endsAt).not()) {
            Logger.log("endsAt is before startsAt for a session: $item")
        }

        // Replaces the previous row's listener, so ticks refer to this binding.
        timeProgressView.progressBar.setStateChangedListener { secondsLeft: Long -> updateTimeLeft(secondsLeft) }

        programAdapter.setColoring(coloring)
        exhibitorAdapter.setColoring(coloring)
        titleText.setTextColor(colorStateList(coloring.titleColor))
        actionButton?.backgroundTintList = ColorStateList.valueOf(coloring.accentColor)

        // Runs after the coloring steps so the spark buttons get this product's accent.
        bindBookmark(item, coloring)

        // Routes the action button through the row's own click, so both end up in onProgramClick.
        if (actionButton != null) {
            actionButton.setOnClickListener { itemView.performClick() }
        }
        itemView.setOnClickListener { callbacks.onProgramClick(item) }
        // Both buttons get the same listener even though bindFormat shows at most one. A toggle is
        // reported when the animation ends, and also from onUnchecked when the new state is false.
        for (button in listOf(attendButton, bookmarkButton)) {
            button.setEventListener(
                object : SparkEventListener {
                    override fun onAnimationStart(image: ImageView?, buttonState: Boolean) {}

                    override fun onAnimationEnd(image: ImageView?, buttonState: Boolean) {
                        callbacks.onBookmarkToggled(item)
                    }

                    override fun onUnchecked(button: ImageView?, buttonState: Boolean) {
                        if (!buttonState) {
                            callbacks.onBookmarkToggled(item)
                        }
                    }
                }
            )
        }
    }

    /**
     * Returns the same separator that bind shows or hides based on position.
     */
    fun getSeparatorView(): View {
        return separatorView
    }

    /**
     * onProgramClick is called from row and action-button clicks; onBookmarkToggled is called from
     * the spark button events set in bind.
     */
    interface Callbacks {

        fun onBookmarkToggled(program: ProgramItem)

        fun onProgramClick(program: ProgramItem)
    }
}
