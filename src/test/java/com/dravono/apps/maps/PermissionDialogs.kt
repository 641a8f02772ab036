/*
 * Drives the app's permission dialogs in Robolectric tests. It finds the latest showing dialog's
 * Compose root by walking its views, then reads that root's merged semantics nodes for their texts
 * and click actions. answer waits for a dialog with a given title and presses one of its buttons.
 * When a system request follows, answer plays the system's reply back to the activity.
 */
package com.dravono.apps.maps

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.dravono.apps.android.R
import com.dravono.apps.android.awaitTrue as awaitMain
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The positioning permission dialogs as the user meets them: read the shown one, answer it. */
object PermissionDialogs {
    enum class Answer { ALLOW, REFUSE, NOT_NOW }

    fun awaitTrue(what: String, condition: () -> Boolean) =
        awaitMain(what, { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }, condition)

    /**
     * Searches depth-first in child order. It returns the receiver if it is a [type], else the
     * first match in its children's subtrees, else null.
     */
    fun <T> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /** The texts of the dialog on screen, none when no dialog shows. */
    fun texts(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    private fun nodes(): List<SemanticsNode> {
        // Only the latest dialog counts, and only while it shows. A dismissed dialog gives no
        // nodes, so texts() is then empty.
        val root = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.find(ViewRootForTest::class.java)
            ?: return emptyList()
        return root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    /**
     * Presses the first node whose texts include [label]. first throws if no node matches, and
     * requireNotNull throws if that node has no click action.
     */
    private fun click(label: String) = requireNotNull(
        nodes().first { label in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
            .config.getOrNull(SemanticsActions.OnClick)?.action,
    ).invoke()

    /** Waits for the dialog titled [title], answers it; the permission asked of the system, if any. */
    fun answer(activity: Activity, title: Int, answer: Answer): String? {
        val app = RuntimeEnvironment.getApplication()
        awaitTrue("the dialog ${app.getString(title)}") { app.getString(title) in texts() }
        // Not now is answered inside the dialog itself, so the system is never asked and the
        // result is null.
        if (answer == Answer.NOT_NOW) {
            click(app.getString(R.string.permission_info_cancel))
            return null
        }
        // Allow and Refuse both press the dialog's allow button. They differ only in the grant and
        // the result played back below, and single() requires that the request named exactly one
        // permission.
        click(app.getString(R.string.permission_info_allow))
        shadowOf(Looper.getMainLooper()).idle()
        val request = requireNotNull(shadowOf(activity).lastRequestedPermission)
        if (answer == Answer.ALLOW) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val result = if (answer == Answer.ALLOW) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        return request.requestedPermissions.single()
    }
}
