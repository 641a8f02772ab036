/*
 * Resolves the base URIs used for data, device and guide requests and for the websocket. Each
 * public getter except websocketUri first reads a custom URL from the current config through
 * CustomUrls and parses it when non-empty; otherwise it falls back to a fixed table chosen by
 * PendoConfig.getRegion(). Nothing is cached: every access re-reads config and region, and any
 * getter returns null when no custom URL applies and the region is unknown.
 */
package sdk.pendo.io.util

import android.net.Uri
import android.text.TextUtils
import sdk.pendo.io.PendoConfig

object ApiEndpoints {
    /**
     * Example: with a custom data URL set, that URI wins whatever the region; with none and region
     * "eu", the eu table's data entry is used; with none and an unrecognised region, the result is
     * null.
     */
    val dataUri: Uri?
        get() {
            return if (!TextUtils.isEmpty(CustomUrls.customDataUrl(PendoConfig.getConfig()))) {
                customDataUri
            } else regionDataUri
        }

    val customDataUri: Uri?
        get() = parseUri(CustomUrls.customDataUrl(PendoConfig.getConfig()))

    /**
     * Null or empty input gives null, which the custom getters pass straight through to their
     * callers.
     */
    private fun parseUri(customSocketUrl: String?): Uri? {
        return if (TextUtils.isEmpty(customSocketUrl)) {
            null
        } else Uri.parse(customSocketUrl)
    }

    val deviceUri: Uri?
        get() {
            return if (!TextUtils.isEmpty(CustomUrls.customDeviceUrl(PendoConfig.getConfig()))) {
                customDeviceUri
            } else regionDeviceUri
        }

    /**
     * Precedence has three levels: custom guides URL, then custom device URL, then the region's
     * guides entry. So a config with only a custom device URL sends guide requests to that same
     * device URI.
     */
    val guidesUri: Uri?
        get() {
            return if (!CustomUrls.customGuidesUrl(PendoConfig.getConfig()).isNullOrEmpty()) {
                customGuidesUri
            } else if (!CustomUrls.customDeviceUrl(PendoConfig.getConfig()).isNullOrEmpty()) {
                customDeviceUri
            } else {
                regionGuidesUri
            }
        }

    val customDeviceUri: Uri?
        get() = parseUri(CustomUrls.customDeviceUrl(PendoConfig.getConfig()))

    val customGuidesUri: Uri?
        get() = parseUri(CustomUrls.customGuidesUrl(PendoConfig.getConfig()))

    val customWebsocketUri: Uri?
        get() = parseUri(CustomUrls.customWebsocketUrl(PendoConfig.getConfig()))

    /**
     * Unlike the other public getters, this one consults only the region table; a configured
     * custom websocket URL is exposed separately through customWebsocketUri.
     */
    val websocketUri: Uri?
        get() {
            return regionUrls?.get("websocket")?.takeUnless { TextUtils.isEmpty(it) }?.let { Uri.parse(it) }
        }

    // Default endpoints per configured region; null when the region is unknown
    private val regionUrls: Map<String, String>?
        get() {
            // Matching is exact and case-sensitive, so "US" or a null region falls to else. That
            // null then makes websocketUri and every region getter return null. A new map is built
            // on each access.
            return when (PendoConfig.getRegion()) {
                "us" -> {
                    mapOf(
                            "device" to "https://data.pendo.io",
                            "data" to "https://data.pendo.io",
                            "websocket" to "https://data.pendo.io",
                            "guides" to "https://data.pendo.io"
                    )
                }
                "us1" -> {
                    mapOf(
                            "device" to "https://us1.data.pendo.io",
                            "data" to "https://us1.data.pendo.io",
                            "websocket" to "https://us1.data.pendo.io",
                            "guides" to "https://us1.data.pendo.io"
                    )
                }
                "eu" -> {
                    mapOf(
                            "device" to "https://data.eu.pendo.io",
                            "data" to "https://data.eu.pendo.io",
                            "websocket" to "https://data.eu.pendo.io",
                            "guides" to "https://data.eu.pendo.io"
                    )
                }
                "jp" -> {
                    mapOf(
                            "device" to "https://data.jpn.pendo.io",
                            "data" to "https://data.jpn.pendo.io",
                            "websocket" to "https://data.jpn.pendo.io",
                            "guides" to "https://data.jpn.pendo.io"
                    )
                }
                else -> null
            }
        }

    /**
     * All four built-in tables have non-empty entries, so the empty guard only matters for a
     * missing key. A missing key yields null rather than an empty Uri.
     */
    private val regionDataUri: Uri?
        get() {
            return regionUrls?.get("data")?.takeUnless { TextUtils.isEmpty(it) }?.let { Uri.parse(it) }
        }

    private val regionDeviceUri: Uri?
        get() {
            return regionUrls?.get("device")?.takeUnless { TextUtils.isEmpty(it) }?.let { Uri.parse(it) }
        }

    private val regionGuidesUri: Uri?
        get() {
            return regionUrls?.get("guides")?.takeUnless { TextUtils.isEmpty(it) }?.let { Uri.parse(it) }
        }
}
