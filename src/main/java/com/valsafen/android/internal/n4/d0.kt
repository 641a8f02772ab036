package com.valsafen.android.internal.n4

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * material3 BottomSheetScaffoldKt. The library marks these as experimental; the callers (from
 * compiled code) carry no opt-in, so the states are handed out as [ScaffoldState]/[SheetState].
 */
@OptIn(ExperimentalMaterial3Api::class)
object d0 {
    /** BottomSheetScaffold; the arguments not taken here keep the library's defaults. */
    @Composable
    fun a(
        sheetContent: @Composable ColumnScope.() -> Unit,
        modifier: Modifier = Modifier,
        scaffoldState: ScaffoldState = f(),
        sheetPeekHeight: Dp = BottomSheetDefaults.SheetPeekHeight,
        sheetDragHandle: @Composable (() -> Unit)? = { BottomSheetDefaults.DragHandle() },
        content: @Composable (PaddingValues) -> Unit,
    ) = BottomSheetScaffold(
        sheetContent = sheetContent,
        modifier = modifier,
        scaffoldState = scaffoldState.state,
        sheetPeekHeight = sheetPeekHeight,
        sheetDragHandle = sheetDragHandle,
        content = content,
    )

    /** rememberBottomSheetScaffoldState */
    @Composable
    fun f(): ScaffoldState {
        val state = rememberBottomSheetScaffoldState()
        return remember(state) { ScaffoldState(state) }
    }

    /** BottomSheetScaffoldState. */
    class ScaffoldState internal constructor(internal val state: BottomSheetScaffoldState) {
        val bottomSheetState: SheetState = SheetState(state.bottomSheetState)
    }

    /** SheetState. */
    class SheetState internal constructor(internal val state: androidx.compose.material3.SheetState) {
        /** The sheet's offset from the top in px; throws before the first layout. */
        fun requireOffset(): Float = state.requireOffset()
    }
}
