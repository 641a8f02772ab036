/*
 * Stacks an optional animation, the title, the message and an optional action button in a centred
 * column with 12 dp between them. The animation is a LottieAnimationView hosted in Compose. Its
 * tag holds the asset path it loaded, so a recomposition reloads and restarts it only when
 * [animFile] changes.
 */
package com.valsafen.android.internal.lottie

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.valsafen.android.internal.j60.CurrentTheme

/**
 * An error screen: the looping Lottie animation [animFile] (an asset path; none when null), [title],
 * [message] and, when [actionText] is not blank, an action button.
 */
@Composable
fun LottieError(
    title: String,
    message: String,
    actionText: String,
    animFile: String?,
    modifier: Modifier = Modifier,
    onActionClicked: () -> Unit,
) {
    Column(
        modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (animFile != null) {
            // The factory runs once per hosted view and makes it loop forever; loading the asset
            // is left to update, which runs on every recomposition.
            AndroidView(
                factory = { context ->
                    LottieAnimationView(context).apply { repeatCount = LottieDrawable.INFINITE }
                },
                update = { view ->
                    if (view.tag != animFile) {
                        // The tag is set to the new path before loading, so later updates with the
                        // same path skip the load and leave the animation playing where it is.
                        view.tag = animFile
                        view.setAnimation(animFile)
                        view.playAnimation()
                    }
                },
                modifier = Modifier.size(160.dp),
            )
        }
        // Title and message colours come from the current theme.
        Text(title, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center, color = CurrentTheme.colors.text)
        Text(message, textAlign = TextAlign.Center, color = CurrentTheme.colors.text)
        // An empty or blank label, such as "  ", shows no button.
        if (actionText.isNotBlank()) {
            TextButton(onClick = onActionClicked) { Text(actionText, color = CurrentTheme.colors.accent) }
        }
    }
}
