// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.callbacks

import android.graphics.Bitmap

/** Receives a captured screen. */
interface BitmapCallback {
    fun onBitmap(bitmap: Bitmap)
}
