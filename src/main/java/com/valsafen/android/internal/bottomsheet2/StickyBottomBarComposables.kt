/*
 * Holds composable lambdas that build previews of ComponentWithStickBottomBarForPreview. lambda2
 * hands lambda1 to y7.a, and lambda8 hands lambda7 to y7.a. lambda7 keeps the measured height of
 * its d0.a layout in remembered state. It passes that height, less the sheet offset, to the
 * component, so a change in measured height recomposes the sheet content.
 */
package com.valsafen.android.internal.bottomsheet2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.g3.d
import com.valsafen.android.internal.g3.k0
import com.valsafen.android.internal.n4.d0
import com.valsafen.android.internal.n4.y7
import com.valsafen.android.internal.p5.w1

/**
 * Each member is a lambda value created once with the object.
 */
object StickyBottomBarComposables {

    /**
     * Passing null gives ComponentWithStickBottomBarForPreview no measured height.
     */
    val lambda1: @Composable () -> Unit = { ComponentWithStickBottomBarForPreview(null) }

    /**
     * Preview entry that hands lambda1 to y7.a.
     */
    val lambda2: @Composable () -> Unit = { y7.a(content = lambda1) }

    /**
     * A full-width Spacer coloured from w1.b.q(); its d receiver is not used.
     */
    val lambda3: @Composable d.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .width(100.dp)
                .background(
                    color = w1.b.q(),
                )
        )
    }

    /**
     * A 30 dp full-width strip coloured from w1.b.k(); its d receiver is not used.
     */
    val lambda4: @Composable d.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(30.dp)
                .background(
                    color = w1.b.k(),
                )
        )
    }

    /**
     * Does nothing; lambda7 passes it as sheetDragHandle.
     */
    val lambda5: @Composable () -> Unit = { }

    /**
     * Ignores its k0 padding argument and fills all the space it is given.
     */
    val lambda6: @Composable (k0) -> Unit = { padding: k0 ->
        Spacer(modifier = Modifier.fillMaxSize())
    }

    /**
     * modalHeight starts at 0 and is rewritten in pixels by onGloballyPositioned. The component
     * gets modalHeight minus the offset truncated to Int: a height of 2000 with an offset of
     * 1700.0 gives 300. If requireOffset fails, the offset falls back to 0, so the component gets
     * the whole height.
     */
    val lambda7: @Composable () -> Unit = {
        val sheetState = d0.f()
        var modalHeight by remember { mutableIntStateOf(0) }
        d0.a(
            sheetContent = {
                // Measured height minus the sheet's current offset; 0 while the offset is not yet known
                val offset = runCatching { sheetState.bottomSheetState.requireOffset() }.getOrDefault(0.0)
                ComponentWithStickBottomBarForPreview(modalHeight - offset.toInt())
            },
            modifier = Modifier
                .onGloballyPositioned { modalHeight = it.size.height }
                .fillMaxSize(),
            scaffoldState = sheetState,
            sheetPeekHeight = 100.dp,
            sheetDragHandle = lambda5,
            content = lambda6,
        )
    }

    /**
     * Preview entry that hands lambda7 to y7.a.
     */
    val lambda8: @Composable () -> Unit = { y7.a(content = lambda7) }
}
