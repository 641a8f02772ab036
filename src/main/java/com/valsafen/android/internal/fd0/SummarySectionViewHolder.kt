/*
 * Binds one o0 summary item into a session card showing title, time range, countdown, start date,
 * place, seats, tags and action buttons, and forwards every user action to SummaryCallbacks. d0 is
 * the bind entry point: it fills each view and calls the bind* helpers, which keep no state of
 * their own. The one piece of shared state is refreshDisposable, a 10-second ticker started at the
 * end of d0 that rebinds the live duration text. It is replaced on every d0 and released in j0, so
 * at most one ticker runs per holder. Bookmark toggles arrive through the listener methods this
 * holder implements, registered in init.
 */
package com.valsafen.android.internal.fd0

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.data.model.video.UniversalVideoStream
import com.dravono.apps.core.ui.utils.SparkButton
import com.dravono.apps.core.ui.widget.TimerCountDown
import com.dravono.apps.feature.sessions.details.SessionPlace
import com.valsafen.android.internal.cd0.a
import com.valsafen.android.internal.cd0.i
import com.valsafen.android.internal.dq0.e
import com.valsafen.android.internal.e70.I0
import com.valsafen.android.internal.e70.J
import com.valsafen.android.internal.e70.L
import com.valsafen.android.internal.e70.P
import com.valsafen.android.internal.e70.f
import com.valsafen.android.internal.e70.q
import com.valsafen.android.internal.e70.s0
import com.valsafen.android.internal.i70.g
import com.valsafen.android.internal.mw0.i0
import com.valsafen.android.internal.n.l
import com.valsafen.android.internal.pf0.o
import com.valsafen.android.internal.r8.h
import com.valsafen.android.internal.t60.m
import com.valsafen.android.internal.u00.w
import com.valsafen.android.internal.yq0.v
import com.valsafen.android.internal.factory.o0
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Locale
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class SummarySectionViewHolder(
    private val binding: o,
    private val callbacks: SummaryCallbacks,
) : com.valsafen.android.internal.k50.b<o0>(binding.root), com.valsafen.android.internal.lk0.b {

    private val limitText: TextView = binding.h

    private val bookmarkSpark: SparkButton = binding.c
    private val bookmarkFab: FloatingActionButton = binding.b
    private val tagsView: ComposeView = binding.o
    private val discussionButton: ImageView = binding.e
    private val mainButton: MaterialButton = binding.j
    private val countdown: TimerCountDown = binding.d
    private val startAtView: TextView = binding.n
    /**
     * Both labels are resolved once at construction and reused on every bind; formatTimeRange
     * places them between the start, end and duration parts.
     */
    private val startLabel: String = L().getString(com.valsafen.android.internal.of0.c.r.S7)
    private val endLabel: String = L().getString(com.valsafen.android.internal.of0.c.r.xm)
    private val durationFormatter: q = q(w(binding.root.resources))

    private var refreshDisposable: e? = null

    /**
     * Used only for the countdown window in d0; bindDuration reads ZonedDateTime.now() instead.
     */
    private val clock = com.valsafen.android.internal.u00.i()
    private val dateFormatter: com.valsafen.android.internal.i70.b = e0().b()

    init {
        // Makes bookmarkSpark report its toggle events to k, c and g below.
        bookmarkSpark.setEventListener(this)
    }

    private fun onMapClick(view: View) {
        callbacks.onPlaceClicked()
    }

    /**
     * Nulling the field after dispose makes repeated calls harmless, so both scheduleTimeRefresh
     * and j0 can call this unconditionally.
     */
    private fun disposeTimeRefresh() {
        refreshDisposable?.dispose()
        refreshDisposable = null
    }

    private fun formatTimeRange(
        startsAt: ZonedDateTime,
        endsAt: ZonedDateTime,
        duration: Duration,
        endDateFormat: g
    ): String {
        // capitalize is deprecated, which the class-level DEPRECATION suppression covers; only the
        // start part is capitalized.
        val formattedStart = dateFormatter.d(startsAt, g.DATETIME_FULL).capitalize()
        val formattedEnd = dateFormatter.d(endsAt, endDateFormat)
        // Produces "<start> <startLabel> <end> <endLabel> <duration>", with the end shown in
        // whichever format bindTimeRange chose.
        return "$formattedStart $startLabel $formattedEnd $endLabel ${durationFormatter.b(duration)}"
    }

    /**
     * Picks one of two fixed resource pairs; bindBookmark uses the first value as the active image
     * and the second as the inactive image.
     */
    private fun labelFor(flag: Boolean): com.valsafen.android.internal.fd0.a =
        if (flag) com.valsafen.android.internal.fd0.a(
            com.valsafen.android.internal.of0.c.h.u7,
            com.valsafen.android.internal.of0.c.h.v7
        ) else com.valsafen.android.internal.fd0.a(
            com.valsafen.android.internal.of0.c.h.oa,
            com.valsafen.android.internal.of0.c.h.ka
        )


    @l
    private fun bookmarkColor(isBookmarked: Boolean, theme: com.valsafen.android.internal.b50.a) =
        if (isBookmarked) h.D(
            theme.g(),
            TINT_ALPHA
        ) else theme.g()

    @l
    private fun buttonTextColor(isBookmarked: Boolean, theme: com.valsafen.android.internal.b50.a) =
        if (isBookmarked) theme.g() else L().J(
            com.valsafen.android.internal.of0.c.f.wg
        )

    private fun bindMainButton(
        summary: o0,
        buttons: i,
        theme: com.valsafen.android.internal.b50.a
    ) {
        // Visibility and listener both depend on buttons.h(); when it is null the button is hidden
        // and keeps whatever listener it had from an earlier bind.
        mainButton.visibility = if (buttons.h() != null) View.VISIBLE else View.GONE
        // Reset before the branch because only the a.a branch disables the button, and a reused
        // holder would otherwise stay disabled for a.b or a.c items.
        mainButton.isEnabled = true
        buttons.h()?.also { primaryButton ->
            when (primaryButton) {
                is a.b -> {
                    val textColor =
                        L().J(com.valsafen.android.internal.of0.c.f.wg)
                    mainButton.text =
                        (primaryButton.d().buttonLabel
                            ?: L().getString(com.valsafen.android.internal.of0.c.r.o5)).f(
                            L(), com.valsafen.android.internal.b40.f.h.W8, textColor
                        )
                    mainButton.backgroundTintList = theme.g().I0()
                    mainButton.setTextColor(textColor)
                    mainButton.setOnClickListener { onMainButtonClick(summary, primaryButton, it) }
                }

                is a.c -> {
                    val messageRes = com.valsafen.android.internal.q60.a.a(primaryButton.d())
                    val actionLabel =
                        L().getString(com.valsafen.android.internal.of0.c.r.d5)
                    mainButton.text = actionLabel.f(L(), messageRes)
                    mainButton.setTextColor(
                        L().J(
                            com.valsafen.android.internal.of0.c.f.wg
                        )
                    )
                    mainButton.backgroundTintList = theme.g().I0()
                    mainButton.setOnClickListener {
                        onActionButtonClick(it)
                    }
                }

                is a.a -> {
                    mainButton.backgroundTintList =
                        bookmarkColor(primaryButton.g(), theme).I0()
                    // The bookmark variant can be shown disabled; onBookmarkActionClick checks the
                    // same flag again.
                    mainButton.isEnabled = primaryButton.f()
                    val labelRes = j.a.b(primaryButton.h(), primaryButton.g())

                    val textColor = buttonTextColor(primaryButton.g(), theme)
                    mainButton.text =
                        L().getString(labelRes.f()).f(L(), labelRes.e(), textColor)
                    mainButton.setTextColor(textColor)
                    mainButton.setOnClickListener {
                        onBookmarkActionClick(primaryButton, it)
                    }
                }
            }
        }
    }

    private fun onBookmarkActionClick(action: a.a, view: View) {
        // Clicks are ignored unless f() is true, matching the enabled state set in bindMainButton.
        if (action.f()) {
            callbacks.onBookmarkClicked()
        }
    }

    private fun onMainButtonClick(
        summary: o0,
        action: a.b,
        view: View
    ) {
        // Arguments follow SummaryCallbacks.onJoinStream: the action's discussion, then the
        // summary's L() as the video stream and F() as the image URL.
        callbacks.onJoinStream(
            action.d(), summary.L(), summary.F()
        )
    }

    private fun onActionButtonClick(view: View) {
        callbacks.onActionClicked()
    }

    private fun bindSeats(seatsInfo: com.valsafen.android.internal.p40.v) {
        // For the v.b case the text comes from g() but visibility from f() > 0, so a count of zero
        // or less hides the label; v.a always hides it.
        val isVisible = when (seatsInfo) {
            is com.valsafen.android.internal.p40.v.b -> {
                bindSeatsLeft(seatsInfo.g())
                seatsInfo.f() > 0
            }

            com.valsafen.android.internal.p40.v.a -> false
        }

        limitText.isVisible = isVisible
    }

    private fun bindDuration(summary: o0) {
        val now = ZonedDateTime.now()
        // Both bounds are exclusive, so the badge is off at exactly the start or end instant.
        val isHappeningNow = summary.K().isBefore(now) && summary.D().isAfter(now)
        // Whole minutes left, truncated by integer division: 150 seconds gives 2 and 59 seconds
        // gives 0.
        val timeToEnd = ((summary.D().toEpochSecond() - now.toEpochSecond()) / 60).toInt()
        arrayOf(binding.q, binding.i).forEach { view: TextView ->
            view.visibility = if (isHappeningNow && summary.C()) View.VISIBLE else View.GONE
        }
        // With under a minute left timeToEnd is 0, so the text is left as it was while the views
        // may still be visible.
        if (timeToEnd > 0) {
            val duration = Duration.ofMinutes(timeToEnd.toLong())
            binding.q.text = L().getString(
                com.valsafen.android.internal.of0.c.r.g8,
                durationFormatter.b(duration)
            )
        }
    }

    private fun scheduleTimeRefresh(summary: o0) {
        // Cancels any ticker from a previous bind first, so only the current item is refreshed.
        disposeTimeRefresh()
        // Emits right away (initial delay 0) and then every 10 seconds.
        val interval = com.valsafen.android.internal.cq0.i0.z3(
            0L,
            10L,
            TimeUnit.SECONDS
        ).z4(
            com.valsafen.android.internal.aq0.b.g()
        )
        refreshDisposable = interval.v(
            onError = LiveBadgeErrorLogger,
            onNext = {
                Handler(Looper.getMainLooper()).post { bindDuration(summary) }
            })
    }

    private fun bindTimeRange(startsAt: ZonedDateTime, endsAt: ZonedDateTime) {
        val duration = Duration.between(startsAt, endsAt)
        // Compares whole hours: 23h59m gives 23 and shows only the end time, while exactly 24h
        // switches to the full date and time.
        val endDateFormat = if (duration.toHours().toInt() < 24) {
            g.TIME_ONLY
        } else {
            g.DATETIME_FULL
        }

        binding.r.text = formatTimeRange(startsAt, endsAt, duration, endDateFormat)
    }


    private fun bindSeatsLeft(seatsLeft: Int) {
        val context = L()
        val labelColor = j.a.a(seatsLeft)
        // One color state is shared by the call on the next line and the text color, so both match
        // the seats-left count.
        val colorState = context.J(labelColor).I0()
        com.valsafen.android.internal.r9.q.s(limitText, colorState)
        limitText.setTextColor(colorState)
        limitText.text = j.a.e(limitText.context, seatsLeft)
    }

    private fun bindButtons(
        summary: o0,
        buttons: i,
        theme: com.valsafen.android.internal.b50.a
    ) {
        bindMainButton(summary, buttons, theme)

        // discussion button
        discussionButton.visibility = if (buttons.g() != null) View.VISIBLE else View.GONE
        // The listener is set only when g() is non-null, which onSessionButtonClick relies on for
        // its !!.
        buttons.g()?.also {
            discussionButton.setOnClickListener {
                onSessionButtonClick(
                    buttons, summary, it
                )
            }
        }

        // bookmark button
        val bookmarkVisibility = if (buttons.f() != null) View.VISIBLE else View.GONE
        // The spark and the FAB always share the same visibility.
        arrayOf<View>(bookmarkSpark, bookmarkFab).forEach { view ->
            view.visibility = bookmarkVisibility
        }
        buttons.f()?.also {
            bindBookmark(it, theme)
        }
    }

    private fun onSessionButtonClick(
        buttons: i,
        summary: o0,
        view: View
    ) {
        // Uses the same buttons object whose g() was non-null when the listener was set, so the !!
        // holds for that bind.
        callbacks.onJoinStream(
            buttons.g()!!.d(), summary.L(), summary.F()
        )
    }

    private fun bindBookmark(bookmarkAction: a.a, theme: com.valsafen.android.internal.b50.a) {
        bookmarkSpark.isChecked = bookmarkAction.g()
        bookmarkSpark.isEnabled = bookmarkAction.f()

        // Only the Bookmark kind gets the first image pair; every other h() value gets the second.
        val isBookmarkLabel = bookmarkAction.h() == com.valsafen.android.internal.cd0.b.Bookmark
        val images: com.valsafen.android.internal.fd0.a = labelFor(isBookmarkLabel)

        bookmarkSpark.setActiveImage(images.e())
        bookmarkSpark.setInactiveImage(images.f())
        bookmarkSpark.setActiveImageTint(theme.g())
        // Both colors and the active tint are the theme accent.
        bookmarkSpark.setColors(theme.g(), theme.g())
    }

    private fun bindPlace(place: SessionPlace) {
        // The name view is hidden only for None; the map view needs WithMap.
        binding.k.isVisible = place !is SessionPlace.None
        val showMap = place is SessionPlace.WithMap
        binding.l.isVisible = showMap
        // A null listener clears any click handler left from a previous bind when this place has
        // no map.
        val clickListener = if (showMap) View.OnClickListener { view -> onMapClick(view) } else null
        // Both the name and the map view open the map.
        arrayOf<View>(binding.k, binding.l).forEach { view ->
            view.setOnClickListener(clickListener)
        }

        binding.k.text = when (place) {
            SessionPlace.None -> null
            is SessionPlace.Text -> place.name
            is SessionPlace.WithMap -> place.name
        }
    }

    @SuppressLint("SetTextI18n")
    override fun d0(item: o0, theme: com.valsafen.android.internal.b50.a) {
        super.d0(item, theme)
        val startsAt = item.L()?.startsAt

        // Shown only when the start lies strictly between now and 24 hours from now and C() is
        // true; == true turns a null startsAt into false. Example: a start 3 hours ahead with C()
        // true shows the countdown, one 25 hours ahead does not.
        countdown.isVisible = startsAt?.let {
            it.isAfter(clock.a())
                    && it.isBefore(
                clock.a().plusHours(24)
            ) && item.C()
        } == true

        // The countdown target is set whenever a start exists, even if the view stays hidden.
        startsAt?.let { countdown.setCountDown(it) }


        binding.s.text = item.title

        binding.g.isVisible = item.F() != null
        binding.f.m(item.F())

        bindButtons(item, item.I(), theme)

        tagsView.isVisible = !item.M().isNullOrEmpty()
        // Content is set on every bind, even when the tags view is hidden for a null or empty
        // list.
        tagsView.setContent {
            com.valsafen.android.internal.q50.a(coloring = theme) {
                com.valsafen.android.internal.u50.f(item.M().orEmpty().i0())
            }
        }

        // The range uses K() and D(), while the countdown and start-date text use L()?.startsAt.
        bindTimeRange(item.K(), item.D())
        binding.r.isVisible = item.J()

        // The conflict marker needs both E() and the range to be shown; E() also switches the
        // range's color pair.
        binding.p.isVisible = item.E() && item.J()
        if (item.E()) {
            binding.r.s0(
                com.valsafen.android.internal.of0.c.f.bf,
                com.valsafen.android.internal.of0.c.f.bf
            )
            // The listener is only attached when E() is true; in the other branch the marker is
            // hidden, so a leftover listener cannot be clicked.
            binding.p.setOnClickListener {
                onTimeConflictClick(it)
            }
        } else {
            binding.r.s0(
                com.valsafen.android.internal.of0.c.f.Of,
                com.valsafen.android.internal.of0.c.f.O1
            )
        }

        binding.m.apply {
            isVisible = item.O()
            imageTintList = theme.g().I0()
            setOnClickListener {
                onInfoClick(it)
            }
        }
        startsAt?.also {
            var onlyDate = dateFormatter.d(it, g.DATE_FULL_YEAR)
            // The isNotEmpty checks stop the first-character indexing from failing on an empty
            // formatted value; uppercasing uses Locale.ROOT so the result does not depend on the
            // device locale.
            if (onlyDate.isNotEmpty()) {
                onlyDate = onlyDate[0].toString()
                    .uppercase(Locale.ROOT) + onlyDate.substring(1)
            }
            var onlyTime = dateFormatter.d(it, g.TIME_ONLY)
            if (onlyTime.isNotEmpty()) {
                onlyTime = onlyTime[0].toString()
                    .uppercase(Locale.ROOT) + onlyTime.substring(1)
            }
            // The resource string receives the date first and the time second.
            startAtView.text = String.format(
                L().getString(com.valsafen.android.internal.of0.c.r.Jp),
                onlyDate, onlyTime
            )
        }
        // When startsAt is null the text above is not rewritten, but the view is hidden.
        startAtView.isVisible = startsAt != null && item.C()


        bindPlace(item.G())

        binding.t.text = item.N()
        // Blank text hides the view, not only null.
        binding.t.isVisible = !item.N().isNullOrBlank()

        bindSeats(item.H())

        // Runs last, and its first tick comes with no delay, so bindDuration runs soon after this
        // bind.
        scheduleTimeRefresh(item)

        binding.s.setTextColor(theme.h())
    }

    private fun onTimeConflictClick(view: View) {
        callbacks.onTimeConflictClicked()
    }

    private fun onInfoClick(view: View) {
        callbacks.onInfoClicked()
    }


    override fun j0() {
        super.j0()
        // Stops the ticker so it no longer rebinds the item captured in scheduleTimeRefresh.
        disposeTimeRefresh()
    }

    override fun k(
        summaryView: ImageView?,
        bookmarkState: Boolean
    ) {
        // Forwards every event of this kind, whatever the state.
        callbacks.onBookmarkClicked()
    }

    override fun c(view: ImageView?, isCheck: Boolean) {
        // Forwards only when the new state is unchecked.
        if (!isCheck) {
            callbacks.onBookmarkClicked()
        }
    }

    /**
     * This event is deliberately given no handling.
     */
    override fun g(view: ImageView?, isCheck: Boolean) {
    }

    /**
     * Receives every user action on the card; the holder only forwards and keeps no result.
     */
    interface SummaryCallbacks {
        fun onJoinStream(
            discussion: Discussion,
            videoStream: UniversalVideoStream?,
            imageUrl: String?
        )

        fun onPlaceClicked()

        fun onTimeConflictClicked()

        fun onActionClicked()

        fun onBookmarkClicked()

        fun onInfoClicked()
    }

    companion object {
        /**
         * Alpha applied to the accent color behind a bookmarked main button.
         */
        private const val TINT_ALPHA = 20

        /**
         * Creates the binding for parent and wraps it with the callbacks; apart from the spark
         * listener set in init, all listeners are attached in d0.
         */
        fun create(
            parent: ViewGroup,
            callbacks: SummaryCallbacks
        ): SummarySectionViewHolder {
            return SummarySectionViewHolder(
                o.d(parent.P(), parent, false),
                callbacks
            )
        }
    }

    /**
     * The error handler for the refresh ticker; it logs the throwable with a fixed message and
     * changes no views.
     */
    private object LiveBadgeErrorLogger : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            com.valsafen.android.internal.m51.b.a.f(throwable, "Error refreshing live badge")
        }
    }
}
