package com.valsafen.android.internal.ui

import androidx.compose.runtime.Composable
import com.valsafen.android.internal.appbar.AppBarContext
import com.valsafen.android.internal.composesingletons.AppTopAppBarWithColor

/** The app's top app bar with a back arrow, for a screen of [appBarContext]. */
@Composable
fun NavigationTopAppBar(title: String, appBarContext: AppBarContext, onBackPressed: () -> Unit) {
    AppTopAppBarWithColor(title = title, contextTitle = null, onBackArrowPressed = onBackPressed)
}
