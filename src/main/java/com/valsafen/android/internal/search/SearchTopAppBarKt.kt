/*
 * Builds a top app bar whose title is a single-line search field and whose navigation button
 * closes the screen. The caller owns the query text. The field shows the query it is given and
 * reports each edit through onTextChange, so the caller must pass the new value back for typing to
 * appear. SearchTopAppBar hosts SearchField, and the previews render their content through
 * AppPreview.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.valsafen.android.internal.search

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.border.Edge
import com.valsafen.android.internal.border.edgeBorder
import com.valsafen.android.internal.components.AppPreview
import com.valsafen.android.internal.components.AppTopAppBarDefaults
import com.valsafen.android.internal.n4.m6
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

@Composable
fun SearchTopAppBar(
query: String,
onTextChange: (String) -> Unit,
closeScreen: () -> Unit,
) {
// A 1 dp border in the theme's outlineVariant colour is drawn along the bottom edge only,
// separating the bar from the content below.
TopAppBar(
title = { SearchField(query, onTextChange) },
modifier = Modifier.edgeBorder(1.dp, MaterialTheme.colorScheme.outlineVariant, Edge.Bottom),
navigationIcon = {
IconButton(
onClick = { closeScreen() },
content = SearchTopAppBarComposables.closeIcon,
)
},
colors = AppTopAppBarDefaults.colors(),
)
}

@Composable
private fun SearchField(
query: String,
onTextChange: (String) -> Unit,
) {
val textStyle = AppTypography.Body.style.merge(TextStyle(color = AppTheme.colors.textColor))
val interactionSource = remember { MutableInteractionSource() }
// The requester is remembered so that the LaunchedEffect below asks for focus on the same instance
// that is attached to the field's modifier.
val focusRequester = remember { FocusRequester() }

BasicTextField(
value = query,
onValueChange = onTextChange,
modifier = Modifier
.fillMaxWidth()
.focusRequester(focusRequester),
textStyle = textStyle,
decorationBox = { innerTextField ->
TextFieldDefaults.DecorationBox(
value = query,
innerTextField = innerTextField,
enabled = true,
singleLine = true,
visualTransformation = VisualTransformation.None,
interactionSource = interactionSource,
isError = false,
placeholder = SearchTopAppBarComposables.placeholder,
trailingIcon = if (query.isNotEmpty()) {
{
// Clearing sends an empty string through onTextChange, the same path as typing, so the caller's
// state stays the single source of the text.
IconButton(
onClick = { onTextChange("") },
content = SearchTopAppBarComposables.clearIcon,
)
}
} else {
// With an empty query there is no trailing icon, so the clear button appears only once the query
// has at least one character.
null
},
shape = m6.g,
colors = TextFieldDefaults.colors(),
contentPadding = PaddingValues(0.dp),
container = SearchTopAppBarComposables.container,
)
},
)

// Focus the field as soon as it is shown.
LaunchedEffect(Unit) { focusRequester.requestFocus() }
}

/**
 * Each preview wraps a composable held in SearchTopAppBarComposables in AppPreview.
 */
@Preview
@Composable
private fun SearchFieldWithEmptyQueryPreview() =
AppPreview(content = SearchTopAppBarComposables.emptyQueryPreview)

@Preview
@Composable
private fun SearchFieldWithNotEmptyQueryPreview() =
AppPreview(content = SearchTopAppBarComposables.notEmptyQueryPreview)

@Preview
@Composable
private fun SearchTopAppBarPreview() =
AppPreview(content = SearchTopAppBarComposables.topAppBarPreview)
