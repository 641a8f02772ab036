/*
 * Wraps one guide step's content under the serialized key content.
 */
package sdk.pendo.io.models.networkReponses

import sdk.pendo.io.n0.SerializedName

data class StepsGuideContent(
    @SerializedName("content") val content: StepsGuideContentGuide
)
