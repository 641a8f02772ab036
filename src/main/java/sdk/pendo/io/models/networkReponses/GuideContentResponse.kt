/*
 * Holds a guide's network response content: ids, name, iat, a list of steps and optional
 * carousels, each bound to a SerializedName key.
 */
package sdk.pendo.io.models.networkReponses

import sdk.pendo.io.m0.f
import sdk.pendo.io.n0.SerializedName

data class GuideContentResponse(
    @SerializedName("guideId") val guideId: String,
    @SerializedName("appId") val appId: String,
    @SerializedName("guideName") val guideName: String,
    @SerializedName("iat") val iat: Long,
    @SerializedName("steps") val steps: List<StepsGuideContent>,
    @SerializedName("carousels") val carousels: f? = null
)
