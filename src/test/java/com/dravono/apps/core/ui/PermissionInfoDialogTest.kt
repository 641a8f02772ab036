/*
 * Robolectric tests that show PermissionInfoDialogFragment in the page fragment's child fragment
 * manager, read its Compose semantics tree and tap its buttons by their visible text. composeRoot
 * finds the Compose root under the dialog's view, nodes reads the merged semantics after idling
 * the host, and click invokes a node's click action directly. The activity shadow's
 * lastRequestedPermission shows whether the dialog asked for anything. The dismiss callback
 * appends to a list that the tests check. Each test gets its own AppDialogHost from setUp, which
 * tearDown closes.
 */
package com.dravono.apps.core.ui

import android.Manifest
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.dravono.apps.android.R
import com.dravono.apps.core.ui.permissionrequest.PermissionInfoDialogFragment
import com.valsafen.android.internal.a70.e
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dialog that explains the notification permission, then asks for it, opened as the chat list opens it. */
@RunWith(RobolectricTestRunner::class)
class PermissionInfoDialogTest {
    private lateinit var host: AppDialogHost

    @Before
    fun setUp() {
        host = AppDialogHost()
    }

    @After
    fun tearDown() = host.close()

    /**
     * Searches depth-first. A ViewRootForTest is returned as it is, and any other view is cast to
     * ViewGroup so its children can be tried in order. A leaf that is not a root fails the cast,
     * runCatching turns that failure into null and the search goes on. If no child yields a root,
     * firstNotNullOf throws NoSuchElementException.
     */
    private fun composeRoot(view: View): ViewRootForTest =
        if (view is ViewRootForTest) view else (0 until (view as ViewGroup).childCount).firstNotNullOf {
            runCatching { composeRoot(view.getChildAt(it)) }.getOrNull()
        }

    private fun nodes(dialog: PermissionInfoDialogFragment): List<SemanticsNode> {
        host.idle(200)
        // Merging is on, so a button's text sits in the same node as its click action. click
        // relies on this when it finds a node by its text.
        return composeRoot(dialog.requireView()).semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
    }

    private fun List<SemanticsNode>.texts() =
        flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    private fun List<SemanticsNode>.click(label: String) {
        // Takes the first node whose text equals the label exactly, and first throws if none
        // matches. requireNotNull fails with the label in its message when that node has no click
        // action.
        val node = first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }
        requireNotNull(node.config.getOrNull(SemanticsActions.OnClick)?.action) { "$label is not clickable" }.invoke()
    }

    /** Shows the dialog from the page fragment; the asked permission goes to the activity's launcher. */
    private fun show(dismissed: MutableList<String>): PermissionInfoDialogFragment {
        val activity = host.activity
        // The registry overload without a lifecycle owner can be called even though the activity
        // has already started. Launching goes through the activity, where the shadow records the
        // request. The result callback ignores the answer.
        val launcher = activity.activityResultRegistry.register("notifications", ActivityResultContracts.RequestPermission()) {}
        val manager = host.pageFragment.childFragmentManager
        PermissionInfoDialogFragment.create(
            e.POST_NOTIFICATION,
            { permission -> launcher.launch(permission) },
            { dismissed += "dismissed" },
        ).show(manager, "permissionInfo")
        return host.shown(manager, PermissionInfoDialogFragment::class.java)
    }

    @Test
    fun explainsTheNotificationPermissionThenAsksForIt() {
        val dismissed = mutableListOf<String>()
        val dialog = show(dismissed)
        assertTrue(dialog.requireView() is ComposeView)
        val shown = nodes(dialog)
        val app = host.app
        assertTrue(shown.texts().containsAll(listOf(
            app.getString(R.string.permission_notifications_title),
            app.getString(R.string.permission_notifications_description),
            app.getString(R.string.permission_info_allow),
            app.getString(R.string.permission_info_cancel),
        )))
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, dialog.requireDialog().window!!.attributes.width)
        assertNull("nothing is asked before Allow", shadowOf(host.activity).lastRequestedPermission)

        // shown is the tree read before the click, and its Allow action is invoked directly.
        // Idling afterwards lets the permission request and the dialog's removal run.
        shown.click(app.getString(R.string.permission_info_allow))
        host.idle()
        val request = requireNotNull(shadowOf(host.activity).lastRequestedPermission) { "no permission asked" }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertTrue(host.pageFragment.childFragmentManager.fragments.none { it is PermissionInfoDialogFragment })
        // Allow closes the dialog without calling the dismiss callback; only the cancel path in
        // the next test does.
        assertTrue(dismissed.isEmpty())
    }

    @Test
    fun notNowClosesWithoutAskingAndTellsTheScreen() {
        val dismissed = mutableListOf<String>()
        val dialog = show(dismissed)

        nodes(dialog).click(host.app.getString(R.string.permission_info_cancel))
        host.idle()
        assertNull(shadowOf(host.activity).lastRequestedPermission)
        // A single entry means the callback ran once for the one cancel.
        assertEquals(listOf("dismissed"), dismissed)
        assertTrue(host.pageFragment.childFragmentManager.fragments.none { it is PermissionInfoDialogFragment })
    }
}
