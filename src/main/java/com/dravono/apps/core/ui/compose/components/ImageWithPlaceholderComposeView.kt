/*
 * Hosts the Compose ImageWithPlaceholder inside a View and passes it a name and an optional photo
 * URL that view code sets.
 */
package com.dravono.apps.core.ui.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.AbstractComposeView
import com.valsafen.android.internal.image.ImageWithPlaceholder
import com.valsafen.android.internal.s4.i
import com.valsafen.android.internal.s4.l

public class ImageWithPlaceholderComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    private val nameState = l("")
    private val photoUrlState = l<String?>(null)

    @i
    override fun Content() {
        ImageWithPlaceholder(
            name = nameState.value,
            imageUrl = photoUrlState.value,
        )
    }

    /**
     * Updates both states in one call; the name is an empty string until this is first called, and
     * a null photoUrl is passed on to ImageWithPlaceholder unchanged.
     */
    public fun setNameAndPhoto(name: String, photoUrl: String?) {
        nameState.value = name
        photoUrlState.value = photoUrl
    }
}
