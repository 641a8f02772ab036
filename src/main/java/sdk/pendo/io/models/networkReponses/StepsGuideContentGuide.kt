/*
 * Nests a StepGuideModel under the serialized key guide inside step content.
 */
package sdk.pendo.io.models.networkReponses

import sdk.pendo.io.models.StepGuideModel
import sdk.pendo.io.n0.SerializedName

data class StepsGuideContentGuide(
    @SerializedName("guide") val guide: StepGuideModel,
)
