// Stand-in for an internal of the product-guides SDK (not served): only the members the SDK sources call.
package sdk.pendo.io

/** The SDK's configuration: the custom endpoints and the data region; none are set here. */
object PendoConfig {
    @JvmStatic
    fun getConfig(): Map<String, String> = emptyMap()

    /** The data region ("us", "us1", "eu", "jp"), or null when unknown. */
    @JvmStatic
    fun getRegion(): String? = null
}
