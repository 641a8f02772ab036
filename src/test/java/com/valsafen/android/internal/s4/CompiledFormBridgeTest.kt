/*
 * Runs composable code written in the compiler's shape inside a real activity and checks which
 * parts rerun when state changes. It also checks that calls with the composer threaded by hand
 * reach Surface, Scaffold and Icon, and compares l3.b with the runtime's updateChangedFlags. The
 * first test records side effects and counters in plain lists and changes one snapshot state at a
 * time. It then drains the main looper so the recomposer applies the change before anything is
 * asserted.
 */
package com.valsafen.android.internal.s4

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.composelambda.composableLambdaInstance
import com.valsafen.android.internal.d5.c
import com.valsafen.android.internal.material3.Icon
import com.valsafen.android.internal.material3.Scaffold
import com.valsafen.android.internal.material3.Surface
import com.valsafen.android.internal.n4.y7
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.compose.runtime.Composer as RuntimeComposer

/**
 * Code written in the Compose compiler's output form (composer and change flags passed by hand)
 * runs against the real runtime through s4.u, d5.c and the n4/material3 forwarders.
 */
@RunWith(RobolectricTestRunner::class)
class CompiledFormBridgeTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun compiledFormGroupsComposeRecomposeAndRestart() {
        // There are two separate snapshot states, so each can be changed alone to see which code
        // reruns.
        var label by mutableStateOf("first")
        var outer by mutableStateOf(0)
        var restarts = 0
        val labels = mutableListOf<String>()
        val outers = mutableListOf<Int>()
        // A composable lambda singleton whose block takes the composer as a u.
        val inner = c.c(11, true) { composer: u, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.f()) {
                composer.call {
                    Text(label)
                    // SideEffect runs after each applied composition of this body, so labels gains
                    // one entry per composition of the lambda.
                    SideEffect { labels += label }
                }
            } else {
                composer.x()
            }
        }

        // A restartable function as the compiler writes it.
        fun compiled(composer: u?, changed: Int) {
            val started = composer!!.P(12)
            if (changed == 0 && started.f()) {
                started.x()
            } else {
                // Recorded on every pass through the composing branch, so outers shows how many
                // times this body produced its content.
                outers += outer
                y7.a(null, null, 0L, 0L, 0f, 0f, null, inner, started, 12582912, 127)
            }
            // restarts counts runs of the block handed to R()?.a. The assertions below keep it at
            // zero through both state changes.
            started.R()?.a { restartComposer, _ ->
                restarts++
                compiled(restartComposer, l3.b(changed or 1))
            }
        }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // currentComposer is passed in as an argument, and this lambda reads no state itself.
        activity.setContent { compiled(u.of(currentComposer), 0) }
        idle()
        assertEquals(listOf("first"), labels)

        // Only the lambda's own group reads label, so only it recomposes.
        label = "second"
        idle()
        assertEquals(listOf("first", "second"), labels)
        assertEquals(0, restarts)

        // P/R make a replace group: the caller's restart group reruns the function, not R().a.
        outer = 1
        idle()
        assertEquals(0, restarts)
        assertEquals(listOf(0, 1), outers)
    }

    @Test
    fun readableCompiledFormCallsReachMaterial3() {
        val shown = mutableListOf<String>()
        val icon = ImageVector.Builder(
            defaultWidth = 24.dp,
            defaultHeight = 24.dp,
            viewportWidth = 24f,
            viewportHeight = 24f,
        ).build()
        // Built with composableLambdaInstance, so the block receives the runtime composer as a
        // nullable parameter and hands it to Icon explicitly.
        val topBar: @Composable () -> Unit =
            composableLambdaInstance(21, false) { composer: RuntimeComposer?, _: Int ->
                Icon(icon, "icon", null, 0L, composer, 0, 12)
                // u.call gets the same composer, so the SideEffect inside joins the top bar's
                // composition.
                u.call(composer!!) { SideEffect { shown += "topBar" } }
                Unit
            }
        // An ordinary composable lambda, passed to Scaffold next to the hand-built topBar.
        val body: @Composable (PaddingValues) -> Unit = { SideEffect { shown += "body" } }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Surface(null, null, 0L, 0L, 0f, 0f, null, {
                Scaffold(null, topBar, null, null, null, 0, 0L, 0L, null, body, currentComposer, 0, 509)
            }, currentComposer, 12582912, 127)
        }
        idle()
        // Compared as a set because only the presence of both side effects is checked, not their
        // order.
        assertEquals(setOf("topBar", "body"), shown.toSet())
    }

    @Test
    fun updateChangedFlagsMatchesTheRuntime() {
        // Looked up by reflection through its JVM file class name. If the runtime renames or
        // removes it, getMethod throws NoSuchMethodException before any comparison.
        val runtime = Class.forName("androidx.compose.runtime.RecomposeScopeImplKt")
            .getMethod("updateChangedFlags", Int::class.javaPrimitiveType)
        val random = java.util.Random(1)
        repeat(20000) {
            // The first 4096 runs cover every value from 0 to 4095. The rest use random ints from
            // a fixed seed, so a failing value repeats on every run.
            val flags = if (it < 4096) it else random.nextInt()
            assertEquals(runtime.invoke(null, flags), l3.b(flags))
        }
    }
}
