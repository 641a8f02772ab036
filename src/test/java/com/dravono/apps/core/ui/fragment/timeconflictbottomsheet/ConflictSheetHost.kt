package com.dravono.apps.core.ui.fragment.timeconflictbottomsheet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue as awaitMain
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.standin.BackendStandIn
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.p60.ConflictEvent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** A screen that shows the sheet from its child fragments, as the person screen does, and keeps what the sheet reports. */
class ConflictHostFragment : Fragment(), com.valsafen.android.internal.p60.o {
    val reported = mutableListOf<ConflictEvent>()

    override fun e2(event: ConflictEvent) {
        reported += event
    }
}

/**
 * The stand-in backend, the seed user signed in, and the main screen as the app starts it (the
 * splash sends a signed-in user there), with a host screen to show the sheet from.
 */
class ConflictSheetHost : AutoCloseable {
    private val running = RunningBackend()
    val backend: BackendStandIn = running.start()
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    internal val component get() = app.S1() as AppComponent

    init {
        signInSeedUser(backend, component)
    }

    val activity: MainActivity by lazy {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val intent: Intent = requireNotNull(shadowOf(app).nextStartedActivity) { "the splash opened nothing" }
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    val hostFragment: ConflictHostFragment by lazy {
        ConflictHostFragment().also { activity.supportFragmentManager.beginTransaction().add(it, "conflict-host").commitNow() }
    }

    /** Shows [sheet] as a screen of the app does and waits until its conflicts are loaded. */
    internal fun show(sheet: TimeConflictBottomSheetFragment): TimeConflictBottomSheetFragment {
        sheet.show(hostFragment.childFragmentManager, null)
        awaitTrue("the conflicts") { sheet.view?.findViewById<View>(R.id.time_conflict_progress)?.visibility == View.GONE }
        return sheet
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [condition] holds; API calls answer on background threads. */
    fun awaitTrue(what: String, condition: () -> Boolean) = awaitMain(what, ::idle, condition)

    override fun close() = running.close()
}

internal val TimeConflictBottomSheetFragment.title get() = requireView().findViewById<TextView>(R.id.time_conflict_title)!!.text.toString()

internal fun TimeConflictBottomSheetFragment.button(id: Int) = requireView().findViewById<Button>(id)!!

/** The row views of the sheet, each scrolled into view (the sheet shows a few at a time). */
internal fun ConflictSheetHost.rowViews(sheet: TimeConflictBottomSheetFragment): List<View> {
    val list = sheet.requireView().findViewById<RecyclerView>(R.id.time_conflict_list)!!
    return (0 until list.adapter!!.itemCount).map { position ->
        list.scrollToPosition(position)
        idle()
        requireNotNull(list.findViewHolderForAdapterPosition(position)) { "row $position is not shown" }.itemView
    }
}

/** The rows the sheet shows: title and time line of each (a meeting's row, or a session's program row). */
internal fun ConflictSheetHost.rows(sheet: TimeConflictBottomSheetFragment): List<Pair<String, String>> =
    rowViews(sheet).map { row ->
        fun text(meetingId: Int, sessionId: Int) = (row.findViewById<TextView>(meetingId) ?: row.findViewById<TextView>(sessionId)!!).text.toString()
        text(R.id.time_conflict_item_title, R.id.titleText) to text(R.id.time_conflict_item_time, R.id.timeText)
    }

/** The row titled [title], scrolled into view. */
internal fun ConflictSheetHost.row(sheet: TimeConflictBottomSheetFragment, title: String): View =
    rowViews(sheet).single { (it.findViewById<TextView>(R.id.time_conflict_item_title) ?: it.findViewById<TextView>(R.id.titleText)!!).text == title }
