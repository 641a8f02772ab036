// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import sdk.pendo.io.callbacks.BitmapCallback

/** Captures the activity's window: its decor view drawn into a bitmap. */
object CaptureResultDispatcher {
    /** One window of the screen and where it lies. */
    class Screen(val bounds: Rect)

    fun captureScreen(activity: Activity, callback: BitmapCallback) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        callback.onBitmap(bitmap)
    }
}
