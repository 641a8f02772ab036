/*
 * Captures the current window into a supplied bitmap and overlays further screens on it.
 * captureScreenToBitmap launches a coroutine that calls execute on the first screen's bounds.
 * execute turns PixelCopy's callback into a suspend call limited to 5000 ms. On success, each
 * remaining screen is drawn onto the same bitmap with ScreenDrawer, and the bitmap goes to the
 * listener. Every step writes into the one bitmap the listener receives.
 */
package sdk.pendo.io.screencapture

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import androidx.annotation.RequiresApi
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import sdk.pendo.io.util.CaptureResultDispatcher
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.q8.ActivityTracker

class PixelCopyCaptureScreen(
    val screens: List<CaptureResultDispatcher.Screen>,
    private val finalBitmap: Bitmap,
    val listener: BitmapCallback
) {
    companion object
    @RequiresApi(Build.VERSION_CODES.O)
    fun captureScreenToBitmap() {
        GlobalScope.launch {
            // The first screen is copied into the bitmap, the others are drawn on top of it
            val (copyResult, _) = execute(screens.first())
            // A failed copy ends the coroutine without calling the listener.
            if (copyResult != PixelCopy.SUCCESS) return@launch
            screens.drop(1).forEach {
                ScreenDrawer.draw(
                    screen = it,
                    bitmap = finalBitmap
                )
            }
            listener.onCaptured(finalBitmap)
        }
    }
    @RequiresApi(Build.VERSION_CODES.O)
    suspend fun execute(data: CaptureResultDispatcher.Screen) =
        withTimeout(5000) {
            suspendCancellableCoroutine<Pair<Int, Bitmap>> { continuation ->
                val listener = object : PixelCopy.OnPixelCopyFinishedListener {
                    override fun onPixelCopyFinished(copyResult: Int) {
                        val isSuccess: Boolean = copyResult == PixelCopy.SUCCESS
                        if (!isSuccess) {
                            PendoLogger.e("PixelCopyCaptureScreen -> PixelCopyFinished: $copyResult")
                        }

                        continuation.resume(Pair(copyResult, finalBitmap))
                    }
                }
                val currentActivity: Activity? = ActivityTracker.instance.currentActivity
                // If the request throws, for example when no activity is tracked, the error is
                // only logged. The continuation is never resumed, so withTimeout cancels the wait
                // after 5000 ms.
                try {
                    PixelCopy.request(
                        currentActivity!!.window,
                        data.bounds, finalBitmap, listener, Handler(Looper.getMainLooper())
                    )
                } catch (e: Exception) {
                    PendoLogger.e(e, e.message, "PixelCopy.request")
                }
            }
        }
}
