package com.dravono.apps.core.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.ui.splash.SplashActivity
import com.dravono.apps.feature.login.welcome.LottiePagerFragment
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import com.dravono.standin.BackendStandIn
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The screens the dialog tests open dialogs from: the stand-in backend, and the welcome screen as
 * the app starts it (the splash sends a signed-out user there), with its first page fragment.
 */
class AppDialogHost : AutoCloseable {
    private val running = RunningBackend()
    val backend: BackendStandIn = running.start()

    val app get() = RuntimeEnvironment.getApplication()

    /** The welcome screen, started from the intent the splash screen sends. */
    val activity: WelcomeActivity by lazy {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idle(500)
        val intent: Intent = requireNotNull(shadowOf(app).nextStartedActivity) { "the splash opened nothing" }
        Robolectric.buildActivity(WelcomeActivity::class.java, intent).setup().get().also { idle() }
    }

    /** The welcome screen's first page, a Hilt fragment of the app, to show child dialogs from. */
    val pageFragment: Fragment by lazy {
        activity.supportFragmentManager.fragments.first { it is LottiePagerFragment }
    }

    /** Runs the main looper for [millis] of clock time (frames, posted work, animations). */
    fun idle(millis: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    /** A PNG of [width] x [height] in the app's cache, as the file uri a viewer is given. */
    fun imageFile(name: String, width: Int, height: Int): Uri {
        val file = File(app.cacheDir, name)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The one dialog fragment of [type] in [manager], once shown. */
    fun <T : DialogFragment> shown(manager: FragmentManager, type: Class<T>): T {
        idle()
        val fragment = manager.fragments.filterIsInstance(type).single()
        check(fragment.dialog?.isShowing == true) { "${type.simpleName} is not showing" }
        return fragment
    }

    override fun close() = running.close()
}
