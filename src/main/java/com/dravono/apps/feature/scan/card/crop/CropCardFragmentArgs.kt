/*
 * Holds the three navigation arguments of the crop screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys cardUri, eventId and communityId. Both readers apply one
 * rule: every key must be present, and cardUri and communityId must also be non-null, while
 * eventId may hold null. The writers always store all three keys, so what toBundle or
 * toSavedStateHandle produces reads back through the matching from method without an error.
 */
package com.dravono.apps.feature.scan.card.crop

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class CropCardFragmentArgs(
  public val cardUri: String,
  public val eventId: String?,
  public val communityId: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // A null eventId is still written as a present key with a null value, which the readers
    // accept.
    result.putString("cardUri", this.cardUri)
    result.putString("eventId", this.eventId)
    result.putString("communityId", this.communityId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("cardUri", this.cardUri)
    result.set("eventId", this.eventId)
    result.set("communityId", this.communityId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CropCardFragmentArgs {
      // Set before the reads below, so the values are unparcelled with this class's loader.
      bundle.setClassLoader(CropCardFragmentArgs::class.java.getClassLoader())
      val __cardUri : String?
      if (bundle.containsKey("cardUri")) {
        __cardUri = bundle.getString("cardUri")
        if (__cardUri == null) {
          throw IllegalArgumentException("Argument \"cardUri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardUri\" is missing and does not have an android:defaultValue")
      }
      // The key must exist even though its value may be null: a bundle that maps eventId to null
      // gives eventId = null, while a bundle without the key throws.
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __communityId : String?
      if (bundle.containsKey("communityId")) {
        __communityId = bundle.getString("communityId")
        if (__communityId == null) {
          throw IllegalArgumentException("Argument \"communityId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"communityId\" is missing and does not have an android:defaultValue")
      }
      // The null checks above let cardUri and communityId be passed where the constructor needs a
      // non-null String.
      return CropCardFragmentArgs(
          cardUri = __cardUri,
          eventId = __eventId,
          communityId = __communityId
      )
    }

    /**
     * Applies the same presence and null checks as fromBundle, reading from a SavedStateHandle and
     * skipping the class loader step.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CropCardFragmentArgs {
      val __cardUri : String?
      if (savedStateHandle.contains("cardUri")) {
        __cardUri = savedStateHandle["cardUri"]
        if (__cardUri == null) {
          throw IllegalArgumentException("Argument \"cardUri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cardUri\" is missing and does not have an android:defaultValue")
      }
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __communityId : String?
      if (savedStateHandle.contains("communityId")) {
        __communityId = savedStateHandle["communityId"]
        if (__communityId == null) {
          throw IllegalArgumentException("Argument \"communityId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"communityId\" is missing and does not have an android:defaultValue")
      }
      return CropCardFragmentArgs(
          cardUri = __cardUri,
          eventId = __eventId,
          communityId = __communityId
      )
    }
  }
}
