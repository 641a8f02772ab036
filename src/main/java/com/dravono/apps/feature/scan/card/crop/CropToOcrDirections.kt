/*
 * Builds the navigation action from the crop screen to OCR. It carries the cropped card URI, the
 * event id, which may be null, and the community id as Bundle arguments, under the same keys that
 * CropCardFragmentArgs reads.
 */
package com.dravono.apps.feature.scan.card.crop

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dravono.apps.feature.scan.R

public class CropToOcrDirections private constructor() {
  private data class ActionFromCropToOcr(
    public val cardUri: String,
    public val eventId: String?,
    public val communityId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_from_crop_to_ocr

    /**
     * The Bundle is rebuilt on each read of arguments, so callers never share one instance.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cardUri", this.cardUri)
        result.putString("eventId", this.eventId)
        result.putString("communityId", this.communityId)
        return result
      }
  }

  public companion object {
    public fun create(
      cardUri: String,
      eventId: String?,
      communityId: String,
    ): NavDirections = ActionFromCropToOcr(cardUri, eventId, communityId)
  }
}
