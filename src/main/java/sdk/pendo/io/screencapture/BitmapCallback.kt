/*
 * Receives the bitmap once a screen capture has been put together.
 */
package sdk.pendo.io.screencapture

import android.graphics.Bitmap

interface BitmapCallback {
    fun onCaptured(bitmap: Bitmap)
}
