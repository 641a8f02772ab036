// Stand-in for an internal of the in-app surveys SDK (not served): only the members its partial sources call.
package io.refiner.ui

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import com.valsafen.android.internal.es0.k2
import com.valsafen.android.internal.tx0.d
import io.refiner.Refiner
import io.refiner.shared.model.DataState
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray

/**
 * Shows a survey form. The form page is the SDK's and cannot be had, so nothing is drawn; the
 * page's messages (a JSON array: action, form uuid, payloads) still arrive through [postMessage].
 */
class RefinerSurveyFragment : DialogFragment() {
    val viewModel: RefinerSurveyViewModel get() = Refiner.INSTANCE.viewModel

    var activityFinishCallback: Function0<k2>? = null

    @JavascriptInterface
    fun postMessage(message: String) {
        FormActionDispatcher(this).invoke(d(Json.parseToJsonElement(message) as JsonArray))
    }

    fun logException(state: DataState) {
        if (state is DataState.Error) Log.e("Refiner", state.message)
    }
}
