/*
 * Renders a full-width text banner whose background colour comes from a colour resource id.
 */
package com.valsafen.android.internal.components

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.valsafen.android.internal.theme.AppDimens

/** A line of text on a coloured band. */
@Composable
fun MessageBanner(text: String, @ColorRes backgroundColor: Int) {
    // Background is applied before padding, so the colour also fills the padded area and only the
    // text is inset.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().background(colorResource(backgroundColor)).padding(AppDimens.contentPadding),
    )
}
