/*
 * Runs one screen capture as a coroutine on this object's own scope. The given root views are
 * serialized to JSON and stored in result, then CaptureResultDispatcher is asked to capture the
 * activity with this object as its BitmapCallback. onBitmap later saves that stored JSON together
 * with the bitmap and notifies the listener. result is set before captureScreen is called, so the
 * callback can read it.
 */
package sdk.pendo.io.capture

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.valsafen.android.internal.ns0.AbstractCoroutineContextElement
import com.valsafen.android.internal.ns0.CoroutineContext
import com.valsafen.android.internal.uw0.CoroutineScope
import com.valsafen.android.internal.uw0.Dispatchers
import com.valsafen.android.internal.uw0.launch
import com.valsafen.android.internal.uw0.withContext
import java.util.HashSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import org.json.JSONArray
import sdk.pendo.io.callbacks.BitmapCallback
import sdk.pendo.io.fragment.FragmentRegistry
import sdk.pendo.io.logging.PendoLogger
import sdk.pendo.io.screenshot.ScreenshotSaver
import sdk.pendo.io.util.CaptureResultDispatcher
import sdk.pendo.io.util.ViewTreeSerializer

class CaptureScreenJob(private var listener: CaptureListener) : CoroutineScope, BitmapCallback {

    /**
     * Rebuilt on each read from the same job and handler, so every coroutine launched here shares
     * one parent Job and one exception handler.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.e() + job + exceptionHandler

    private var result: JSONArray? = null
    private var job: Job = Job()
    private val exceptionHandler: CoroutineExceptionHandler = ScreenCaptureExceptionHandler(CoroutineExceptionHandler.Key, this)

    /**
     * Returns the launched Job so the caller can cancel or join the capture.
     */
    fun executeTask(activity: Activity, rootViews: HashSet<View>): Job {
        return launch { captureViews(activity, rootViews) }
    }

    /**
     * get UI elements and capture screen into a bitmap
     */
    private suspend fun captureViews(activity: Activity, rootViews: HashSet<View>) {
        withContext(Dispatchers.c()) {
            try {
                FragmentRegistry.Companion.refresh()
                // A null from the serializer becomes an empty array, so the saver gets a non-null
                // result whenever this line runs.
                result = ViewTreeSerializer.serialize(rootViews, true) ?: JSONArray()
                CaptureResultDispatcher.captureScreen(activity, this@CaptureScreenJob)
            } catch (e : Exception) {
                PendoLogger.e(e, "Screen capture background operation")
            }
        }
    }

    private fun notifyFinished() {
        listener.onFinished()
    }
    @Override
    override fun onBitmap(bitmap: Bitmap) {
        saveBitmap(bitmap)
        notifyFinished()
    }

    private fun saveBitmap(bitmap: Bitmap) {
        ScreenshotSaver.save(result, bitmap)
    }

    class ScreenCaptureExceptionHandler(key: CoroutineExceptionHandler.Key, val capture: CaptureScreenJob) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Logging runs as a new coroutine launched on the failing capture's own scope.
            capture.launch(Dispatchers.e()) {
                PendoLogger.e(exception)
            }
        }
    }

    interface CaptureListener {

        /**
         * invoked when bitmap captured and saved successfully.
         */
        fun onFinished()
    }

}
