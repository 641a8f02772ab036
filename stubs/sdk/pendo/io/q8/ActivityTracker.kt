// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.q8

import android.app.Activity

/** Which activity is in front; nothing tracks it here, so it stays null unless set. */
class ActivityTracker private constructor() {
    var currentActivity: Activity? = null

    companion object {
        val instance = ActivityTracker()
    }
}
