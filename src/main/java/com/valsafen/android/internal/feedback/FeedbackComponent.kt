/*
 * Builds a feedback prompt in Compose: an image, a one-line title, a centered description and two
 * buttons whose taps go to callbacks the caller supplies. FeedbackComponentDialog puts that same
 * content inside a modal bottom sheet. It passes the two button callbacks through unchanged and
 * reports sheet dismissal separately through onBottomSheetDismiss. The two preview functions
 * render each version with empty callbacks.
 */
package com.valsafen.android.internal.feedback

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.valsafen.android.internal.buttons.PrimaryButton
import com.valsafen.android.internal.buttons.SecondaryButton
import com.valsafen.android.internal.components.PreviewContainer
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.theme.AppTypography

/**
 * The caller's modifier comes before the padding, so the 16dp padding is applied inside any size
 * or placement the caller sets.
 */
@Composable
public fun FeedbackComponent(
    modifier: Modifier = Modifier,
    onHappyToHelpClick: () -> Unit,
    onNoThankYouClick: () -> Unit,
) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The height is capped at 90dp so a tall drawable can't push the text and buttons down;
        // smaller images keep their own height.
        Image(
            painterResource(R.drawable.feedback_image),
            contentDescription = "My Image",
            modifier = Modifier
                .padding(bottom = 16.dp)
                .heightIn(max = 90.dp)
        )
        // The title is limited to one line and ends with an ellipsis, so long text never wraps.
        Text(
            text = stringResource(R.string.feedback_title),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.Default.title(),
        )
        Text(
            text = stringResource(R.string.feedback_description),
            modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
            textAlign = TextAlign.Center,
            style = AppTypography.Default.body.regular(),
        )
        // The buttons only forward their callbacks and never close the sheet themselves, so the
        // caller decides what happens after a tap.
        PrimaryButton(
            onClick = onHappyToHelpClick,
            text = stringResource(R.string.feedback_happy_to_help)
        )
        Spacer(
            modifier = Modifier
                .height(4.dp)
        )
        SecondaryButton(
            onClick = onNoThankYouClick,
            text = stringResource(R.string.feedback_no_thank_you)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
public fun FeedbackComponentDialog(
    onBottomSheetDismiss: () -> Unit,
    onHappyToHelpClick: () -> Unit,
    onNoThankYouClick: () -> Unit,
) {
    // Passing true skips the partially expanded state, so the sheet opens fully expanded instead
    // of stopping at half height.
    val sheetState = rememberModalBottomSheetState(true)
    val container = AppTheme.colors.surface

    // A swipe down or a tap outside the sheet reaches onBottomSheetDismiss, and a tonal elevation
    // of zero keeps the container at the plain theme surface color.
    ModalBottomSheet(
        onDismissRequest = { onBottomSheetDismiss() },
        sheetState = sheetState,
        containerColor = container,
        tonalElevation = 0.dp,
        dragHandle = { BottomSheetDefaults.DragHandle() },
    ) {
        // No modifier is passed here, so the content uses only its default 16dp padding.
        FeedbackComponent(
            onHappyToHelpClick = onHappyToHelpClick,
            onNoThankYouClick = onNoThankYouClick,
        )
    }
}

@com.valsafen.android.internal.h7.f
@Composable
public fun FeedbackComponentPreview() {
    // PreviewContainer wraps the content for the preview.
    PreviewContainer {
        FeedbackComponent(
            onHappyToHelpClick = {},
            onNoThankYouClick = {}
        )
    }
}

@com.valsafen.android.internal.h7.c
@Composable
private fun FeedbackComponentDialogPreview() {
    FeedbackComponentDialog(
        onBottomSheetDismiss = {},
        onHappyToHelpClick = {},
        onNoThankYouClick = {}
    )
}
