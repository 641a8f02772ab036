package com.dravono.apps.android.ui.contacts

import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.composeTexts
import com.dravono.apps.android.nodeShowing
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.data.db.room.model.ConnectionEntity
import com.dravono.apps.core.data.db.room.model.ContactInfoEntity
import com.dravono.standin.BackendStandIn
import com.valsafen.android.internal.component.AppComponent
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer

/** Opens the contacts screen as the app does (its link in MainActivity) and reads what it shows. */
internal class ContactsScreen(private val backend: BackendStandIn) {
    val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    val component get() = app.S1() as AppComponent
    lateinit var main: MainActivity
    private var controller: ActivityController<MainActivity>? = null

    fun logIn() {
        signInSeedUser(backend, component)
    }

    /** Runs [block] off the main thread, as Room requires. */
    fun <T> db(block: () -> T): T {
        var result: Result<T>? = null
        Thread { result = runCatching(block) }.apply { start() }.join()
        return result!!.getOrThrow()
    }

    /** Saves contacts in the Room store: id, first name, last name, company, tags. */
    fun save(vararg contacts: List<String?>) = db {
        component.connectionDao.saveConnections(contacts.map { ConnectionEntity(it[0]!!, it[1]!!, it[2]!!, it[3], null, null) })
        contacts.forEach { component.contactDao.saveContactInfo(ContactInfoEntity(it[0]!!, null, null, it[4])) }
    }

    /** Sets the tags of the contact [id]. */
    fun tag(id: String, tags: String) = db { component.contactDao.saveContactInfo(ContactInfoEntity(id, null, null, tags)) }

    fun open(): ContactsFragment {
        // The loader spins without end: with frames that move the clock on by themselves, idle()
        // would never return, so frames come only as the clock is stepped.
        ShadowChoreographer.setPaused(true)
        controller = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createUriIntent(app, Uri.parse("dravono://contacts"))).setup()
        main = controller!!.get()
        idle()
        return current()
    }

    /** Ends the screen, so that its spinning loader leaves no frame pending for the next test. */
    fun close() {
        controller?.pause()?.stop()?.destroy()
        idle()
        ShadowChoreographer.setPaused(false)
    }

    inline fun <reified F : Fragment> current(): F =
        main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<F>().single()

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    fun awaitTrue(what: String, condition: () -> Boolean) {
        repeat(80) {
            idle()
            if (condition()) return
            Thread.sleep(50)
        }
        throw AssertionError("timed out waiting for $what; the list shows ${listTexts()}")
    }

    /** The texts the contact list shows, top to bottom. */
    fun listTexts(): List<String> = composeTexts(main.requireViewById<View>(R.id.contactList))

    fun clickListText(text: String) {
        clickNode(requireNotNull(nodeShowing(main.requireViewById<View>(R.id.contactList), text)) { "no text $text" })
        idle()
    }
}
