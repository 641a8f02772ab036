package com.dravono.apps.feature.items

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.awaitTrue as awaitMain
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.signInSeedUser
import com.dravono.standin.BackendStandIn
import com.valsafen.android.internal.component.AppComponent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.nio.file.Path
import java.nio.file.Paths
import java.time.Duration

/** The stand-in backend with the seed user signed in; catalog screens started by their intents, as the app starts them. */
class CatalogHost(seed: Path = Paths.get("stubs", "backend-seed.json")) : AutoCloseable {
    private val running = RunningBackend()
    val backend: BackendStandIn = running.start(seed)
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    internal val component get() = app.S1() as AppComponent
    private val started = mutableListOf<ActivityController<*>>()

    init {
        signInSeedUser(backend, component)
    }

    fun <A : Activity> start(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent).setup().also { started += it }.get().also { idle() }

    /** Builds [activity] again, as a rotation does. */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> recreate(activity: A): A = started.single { it.get() === activity }.recreate().get().also { idle() } as A

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /** Runs the main looper until [condition] holds; API calls answer on background threads. */
    fun awaitTrue(what: String, condition: () -> Boolean) = awaitMain(what, ::idle, condition)

    /** Lays [activity] out on a phone-sized screen, so that lists bind their rows. */
    fun layout(activity: Activity) {
        activity.window.decorView.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
    }

    /** The texts of the rows that [list] shows, each row's texts joined by " | ". */
    fun rows(activity: Activity, list: RecyclerView): List<String> {
        layout(activity)
        return (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" | ") }
    }

    /** Like [rows], with only the texts that are shown: hidden views and their children are left out. */
    fun visibleRows(activity: Activity, list: RecyclerView): List<String> {
        layout(activity)
        return (0 until list.childCount).map { texts(list.getChildAt(it), visibleOnly = true).joinToString(" | ") }
    }

    private fun texts(view: View, visibleOnly: Boolean = false): List<String> = when {
        visibleOnly && view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), visibleOnly) }
        else -> emptyList()
    }

    /** Destroys the activities started here, so that none of their frames or animations runs on into the next test. */
    override fun close() {
        closeScreens(started)
        running.close()
    }
}
