package com.valsafen.android.internal.designsystem

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.valsafen.android.internal.composesingletons.AppTopAppBarWithColor

/** The design system's top bar: the app's top bar with a back arrow; a null [titleTextStyle] keeps its title style (the only one it has). */
@Composable
fun AppTopBar(
    title: String,
    @Suppress("UNUSED_PARAMETER") titleTextStyle: TextStyle?,
    onBackPressed: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
) = AppTopAppBarWithColor(title = title, contextTitle = null, onBackArrowPressed = onBackPressed, actions = actions)
