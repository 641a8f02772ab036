// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.screenshot

import android.graphics.Bitmap
import org.json.JSONArray

/** Keeps the last captured screen with its view tree; nothing is uploaded. */
object ScreenshotSaver {
    var lastViewTree: JSONArray? = null
        private set
    var lastBitmap: Bitmap? = null
        private set

    fun save(viewTree: JSONArray?, bitmap: Bitmap) {
        lastViewTree = viewTree
        lastBitmap = bitmap
    }
}
