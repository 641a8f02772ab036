/*
 * Wraps a Compose loader in a classic Android View, so layout and view code can place it, change
 * its color and toggle its visibility.
 */
package com.dravono.apps.core.ui.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.ui.platform.AbstractComposeView
import com.valsafen.android.internal.l6.a
import com.valsafen.android.internal.n4.c
import com.valsafen.android.internal.p5.b
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.s4.i
import com.valsafen.android.internal.s4.k2
import com.valsafen.android.internal.s4.l

public class DravoNoLoaderComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Holds the caller's color Int, or null until setSecondaryColor is first called; Content reads
     * it each time it runs.
     */
    private var colorState: k2<Int?> = l(null)

    @i
    override fun Content() {
        // Falls back to the default loader color until a secondary color is set.
        c(
            color = colorState.value?.let { b(it) } ?: a(R.color.loader_default),
        )
    }

    public fun setSecondaryColor(@com.valsafen.android.internal.n.l secondaryColor: Int) {
        colorState.value = secondaryColor
    }

    /**
     * INVISIBLE hides the loader but keeps its layout space, so neighbouring views do not shift
     * when show is called again.
     */
    public fun hide() {
        visibility = INVISIBLE
    }

    public fun show() {
        visibility = VISIBLE
    }
}
