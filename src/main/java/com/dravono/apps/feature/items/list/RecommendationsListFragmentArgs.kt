/*
 * Carries four arguments for a recommendations list screen and converts them between this data
 * class, a Bundle and a SavedStateHandle, always using the property names as keys. The two
 * to-methods write every field, including a null categoryId. The companion's from-methods read
 * them back, require each key to be present and reject null for viewId, eventId and isGrid. So a
 * Bundle or handle built by the matching to-method reads back as an equal instance.
 */
package com.dravono.apps.feature.items.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.valsafen.android.internal.resources4.n
import kotlin.jvm.JvmStatic

public data class RecommendationsListFragmentArgs(
  public val viewId: String,
  public val categoryId: String?,
  public val eventId: String,
  public val isGrid: Boolean
) : n {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("viewId", this.viewId)
    // categoryId is written even when null, so the key still exists and fromBundle reads it as
    // null instead of failing on a missing key.
    result.putString("categoryId", this.categoryId)
    result.putString("eventId", this.eventId)
    result.putBoolean("isGrid", this.isGrid)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("viewId", this.viewId)
    // As in toBundle, a null categoryId is stored under its key, so contains() succeeds when the
    // handle is read back.
    result.set("categoryId", this.categoryId)
    result.set("eventId", this.eventId)
    result.set("isGrid", this.isGrid)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RecommendationsListFragmentArgs {
      // Sets the class loader before any read so that values are unparcelled with this app's
      // classes; this changes the caller's bundle.
      bundle.classLoader = RecommendationsListFragmentArgs::class.java.classLoader
      val __viewId : String?
      if (bundle.containsKey("viewId")) {
        __viewId = bundle.getString("viewId")
        if (__viewId == null) {
          throw IllegalArgumentException("Argument \"viewId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewId\" is missing and does not have an android:defaultValue")
      }
      // Only categoryId may be null, but its key must still be present: a bundle without it throws
      // even though the type is nullable.
      val __categoryId : String?
      if (bundle.containsKey("categoryId")) {
        __categoryId = bundle.getString("categoryId")
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      val __eventId : String?
      if (bundle.containsKey("eventId")) {
        __eventId = bundle.getString("eventId")
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      val __isGrid : Boolean
      if (bundle.containsKey("isGrid")) {
        // getBoolean returns a primitive, so unlike fromSavedStateHandle no null check is needed
        // here.
        __isGrid = bundle.getBoolean("isGrid")
      } else {
        throw IllegalArgumentException("Required argument \"isGrid\" is missing and does not have an android:defaultValue")
      }
      return RecommendationsListFragmentArgs(__viewId, __categoryId, __eventId, __isGrid)
    }

    @JvmStatic
    public
        /**
         * Applies the same presence and null rules as fromBundle, using contains() and the indexed
         * get on the handle.
         */
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RecommendationsListFragmentArgs {
      val __viewId : String?
      if (savedStateHandle.contains("viewId")) {
        __viewId = savedStateHandle["viewId"]
        if (__viewId == null) {
          throw IllegalArgumentException("Argument \"viewId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"viewId\" is missing and does not have an android:defaultValue")
      }
      val __categoryId : String?
      if (savedStateHandle.contains("categoryId")) {
        __categoryId = savedStateHandle["categoryId"]
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      val __eventId : String?
      if (savedStateHandle.contains("eventId")) {
        __eventId = savedStateHandle["eventId"]
        if (__eventId == null) {
          throw IllegalArgumentException("Argument \"eventId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventId\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because a handle can hold null under a key, which the check below
      // rejects for this primitive-backed argument.
      val __isGrid : Boolean?
      if (savedStateHandle.contains("isGrid")) {
        __isGrid = savedStateHandle["isGrid"]
        if (__isGrid == null) {
          throw IllegalArgumentException("Argument \"isGrid\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"isGrid\" is missing and does not have an android:defaultValue")
      }
      // After the null checks, the three locals are smart-cast to non-null types, which the
      // constructor requires.
      return RecommendationsListFragmentArgs(__viewId, __categoryId, __eventId, __isGrid)
    }
  }
}
