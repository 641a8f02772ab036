/*
 * Compose avatar: a circle filled with the placeholder colour that shows either a bitmap loaded
 * through Glide or the initials of the name. Glide delivers into a CustomTarget that writes the
 * bitmap state, so a finished load recomposes the circle. The load is tied to imageUrl: a new URL
 * resets the state, clears the old request and starts another.
 */
package com.valsafen.android.internal.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valsafen.android.internal.j60.CurrentTheme

/**
 * A round picture loaded from [imageUrl]; until it is there (or without a URL) the initials of
 * [name] on a placeholder circle.
 */
@Composable
fun ImageWithPlaceholder(name: String, imageUrl: String?, modifier: Modifier = Modifier, size: Dp = 40.dp) {
    val context = LocalContext.current
    // Keyed on imageUrl, so a changed URL starts from null and shows initials rather than the
    // previous person's picture.
    var bitmap by remember(imageUrl) { mutableStateOf<Bitmap?>(null) }
    // Runs again when imageUrl changes; the previous run's onDispose clears its target first.
    DisposableEffect(imageUrl) {
        val target = object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                bitmap = resource
            }

            // Glide calls this when the request is cleared, dropping the bitmap so a recycled one
            // is never drawn.
            override fun onLoadCleared(placeholder: Drawable?) {
                bitmap = null
            }
        }
        if (imageUrl != null) Glide.with(context.applicationContext).asBitmap().load(imageUrl).into(target)
        // Clearing the target on dispose stops a load finishing after the composable left and
        // writing stale state; the application context keeps Glide from tying the request to an
        // activity.
        onDispose { if (imageUrl != null) Glide.with(context.applicationContext).clear(target) }
    }
    Box(
        modifier.size(size).clip(CircleShape).background(CurrentTheme.colors.placeholder),
        contentAlignment = Alignment.Center,
    ) {
        val loaded = bitmap
        // Read once into a local so the null check and the draw use the same value.
        if (loaded != null) {
            Image(loaded.asImageBitmap(), contentDescription = name, contentScale = ContentScale.Crop, modifier = Modifier.size(size))
        } else {
            // Blank names give an empty string, leaving a plain circle; "ada" gives "A".
            Text(initials(name), color = CurrentTheme.colors.onSurface)
        }
    }
}

/** The first letters of the first two words of [name], upper case: "Ada Lovelace King" gives "AL". */
fun initials(name: String): String =
    name.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }
