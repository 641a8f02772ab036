// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.util

import android.view.View
import org.json.JSONArray
import org.json.JSONObject

/** Describes the root views: class name and size of each. */
object ViewTreeSerializer {
    fun serialize(rootViews: HashSet<View>, includeChildren: Boolean): JSONArray? =
        JSONArray(rootViews.map { JSONObject().put("type", it.javaClass.name).put("width", it.width).put("height", it.height) })
}
