package com.dravono.apps.feature.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.clickNode
import com.dravono.apps.android.composeNodes
import com.dravono.apps.android.closeScreens
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.signInSeedUser
import com.dravono.standin.BackendStandIn
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.valsafen.android.internal.component.AppComponent
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** The stand-in backend signed in as Ada, and a camera that sees a given badge. */
internal class ScanHost(seed: java.nio.file.Path = java.nio.file.Paths.get("stubs", "backend-seed.json")) : AutoCloseable {
    private val running = RunningBackend()
    val backend: BackendStandIn = running.start(seed)
    val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    val component get() = app.S1() as AppComponent
    private val started = mutableListOf<ActivityController<out Activity>>()
    val activities get() = started.map { it.get() }

    init {
        signInSeedUser(backend, component)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        setOnline(true)
    }

    fun setOnline(online: Boolean) {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (online) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Puts a picture of a QR code holding [content] in front of the camera. */
    fun showBadge(content: String) {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 240, 240)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        val file = File.createTempFile("badge", ".png").apply { deleteOnExit() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        System.setProperty("dravono.cameraImage", file.path)
    }

    /** Starts the activity of [intent] as the system would; [close] destroys it. */
    fun start(intent: Intent): ActivityController<out Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().also { started += it }

    /** The ids of the people connected with Ada at event-1, from the backend. */
    fun connectionIds(): List<String> {
        val data = component.apiClient.execute(
            "MyEventConnectionsQuery",
            "query MyEventConnectionsQuery(\$eventId: ID!) { connections(eventId: \$eventId) { nodes { id } } }",
            JSONObject().put("eventId", "event-1"),
        )
        val nodes = data.getJSONObject("connections").getJSONArray("nodes")
        return (0 until nodes.length()).map { nodes.getJSONObject(it).getString("id") }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    // Real time, not loop turns: the backend and the device store answer from other threads. The
    // clock moves on only as far as real time did, so the scan lookup's two-second limit holds as on a device.
    fun awaitTrue(what: String, condition: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(60).toNanos()
        var last = System.nanoTime()
        while (System.nanoTime() < deadline) {
            Thread.sleep(50)
            val now = System.nanoTime()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last))
            last = now
            if (condition()) return
        }
        throw AssertionError("timed out waiting for $what; shown: ${composeTexts()}")
    }

    /** The semantics nodes of every Compose window shown, the bottom sheet's included. */
    fun composeNodes(): List<SemanticsNode> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = global.getDeclaredField("mRoots").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<*>
        return roots.flatMap { composeNodes(it!!.javaClass.getMethod("getView").invoke(it) as View) }
    }

    fun composeTexts(): List<String> = composeNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Clicks the [index]th node showing [text]. */
    fun clickCompose(text: String, index: Int = 0) {
        clickNode(composeNodes().filter { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }[index])
        idle()
    }

    /** The texts of the shown views under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    override fun close() {
        closeScreens(started)
        running.close()
        System.clearProperty("dravono.cameraImage")
    }
}
