// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io.util

/** Reads the custom endpoints out of the SDK's configuration map; null when one is not set. */
object CustomUrls {
    fun customDataUrl(config: Map<String, String>): String? = config["dataUrl"]

    fun customDeviceUrl(config: Map<String, String>): String? = config["deviceUrl"]

    fun customGuidesUrl(config: Map<String, String>): String? = config["guidesUrl"]

    fun customWebsocketUrl(config: Map<String, String>): String? = config["websocketUrl"]
}
