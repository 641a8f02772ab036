/*
 * Keeps the search top app bar's icon, placeholder, container and preview lambdas as object
 * fields, so each is created once and the same instance is passed on every recomposition. The
 * icons and the placeholder look up their strings from resources each time they compose, so they
 * follow the current locale.
 */
package com.valsafen.android.internal.search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

/** The fixed pieces of the search top app bar, made once. */
object SearchTopAppBarComposables {
    val closeIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.search_close_description))
    }

    val clearIcon: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.search_clear_description))
    }

    val placeholder: @Composable () -> Unit = {
        Text(stringResource(R.string.search_hint), style = AppTypography.Body.style, color = AppTheme.colors.placeholder)
    }

    /** No container: the field lies directly on the bar. */
    val container: @Composable () -> Unit = {}

    /**
     * The previews call SearchTopAppBar with an empty or a non-empty query and no-op callbacks;
     * the empty-query and bar previews render the same thing.
     */
    val emptyQueryPreview: @Composable () -> Unit = { SearchTopAppBar("", {}, {}) }

    val notEmptyQueryPreview: @Composable () -> Unit = { SearchTopAppBar("query", {}, {}) }

    val topAppBarPreview: @Composable () -> Unit = { SearchTopAppBar("", {}, {}) }
}
