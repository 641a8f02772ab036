package com.valsafen.android.internal.edittext

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * A one-line outlined text field labelled [label], showing [content]; with [errorMessageResId]
 * set, the field is in error and shows that message under it.
 */
@Composable
fun SimpleEditText(
    enabled: Boolean,
    content: String,
    label: String,
    @StringRes errorMessageResId: Int?,
    modifier: Modifier = Modifier,
    onValueChange: (String) -> Unit,
) {
    OutlinedTextField(
        value = content,
        onValueChange = onValueChange,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        singleLine = true,
        label = { Text(label) },
        isError = errorMessageResId != null,
        supportingText = errorMessageResId?.let { { Text(stringResource(it)) } },
    )
}
