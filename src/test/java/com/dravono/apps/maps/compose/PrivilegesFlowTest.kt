/*
 * Runs the default permissions flow inside a bare activity and checks the single result the flow
 * reports when it ends. Each answer call waits for the dialog with the given title and returns the
 * permission then asked of the system. So the order of the calls has to match the order in which
 * the dialogs appear.
 */
package com.dravono.apps.maps.compose

import android.Manifest
import androidx.activity.ComponentActivity
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.maps.PermissionDialogs.Answer
import com.dravono.apps.maps.PermissionDialogs.answer
import com.dravono.apps.maps.PermissionDialogs.awaitTrue
import com.dravono.apps.maps.PermissionDialogs.texts
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.permissions.PermissionsFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The positioning permission flow: it ends with whether every permission is granted. */
@RunWith(RobolectricTestRunner::class)
class PrivilegesFlowTest {
    /**
     * Holds every value passed to onFlowFinished, in order; a single entry means the flow ended
     * once.
     */
    private val finished = mutableListOf<Boolean>()

    private fun show(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication() as DravonoApp
        activity.setContentView(PrivilegesFlowComposeView(activity).apply {
            coloringManager.value = (app.S1() as AppComponent).coloring
            flowMode.value = PermissionsFlow.Default
            onFlowFinished = { finished += it }
        })
        return activity
    }

    @Test
    fun aRefusedPermissionEndsTheFlowUnset() {
        val activity = show()
        // Refusing Bluetooth still returns its permission, because Refuse goes through the system
        // request and is denied there.
        val asked = listOf(
            answer(activity, R.string.permission_location_title, Answer.ALLOW),
            answer(activity, R.string.permission_bluetooth_title, Answer.REFUSE),
            answer(activity, R.string.permission_motion_title, Answer.ALLOW),
        )
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACTIVITY_RECOGNITION), asked)
        awaitTrue("the flow's end") { finished.isNotEmpty() }
        // One refused permission is enough to end with false, though the other two were granted.
        assertEquals(listOf(false), finished)
    }

    @Test
    fun permissionsGrantedBeforeAreNotAskedAgain() {
        // With every Default permission granted up front, the flow ends with true without showing
        // a single dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionsFlow.Default.permissions.toTypedArray())
        show()
        awaitTrue("the flow's end") { finished.isNotEmpty() }
        assertEquals(listOf(true), finished)
        assertTrue(texts().isEmpty())
    }
}
