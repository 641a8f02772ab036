// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.screencapture

import android.graphics.Bitmap
import sdk.pendo.io.util.CaptureResultDispatcher

/** Draws a further window onto the captured bitmap; this stand-in has no window content to draw. */
object ScreenDrawer {
    fun draw(screen: CaptureResultDispatcher.Screen, bitmap: Bitmap) {
    }
}
