/*
 * Moves the carousel's start position and scan factory through a Bundle or a SavedStateHandle,
 * under the keys "startPosition" and "factory". toBundle and toSavedStateHandle write both values,
 * and fromBundle and fromSavedStateHandle read them back. The readers throw
 * IllegalArgumentException when a key is missing or its value is null. Every method first checks
 * whether ScansFragmentFactory is Parcelable or Serializable. The writer and reader must use the
 * same key strings.
 */
package com.dravono.apps.feature.scan.offline.details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

internal data class ScansCarouselFragmentArgs(
  val startPosition: Int,
  val factory: ScansFragmentFactory
) : NavArgs {

  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("startPosition", this.startPosition)
    // ScansFragmentFactory implements Parcelable, so this branch is always the one taken. The
    // Serializable and exception branches matter only if that type stops being Parcelable.
    if (android.os.Parcelable::class.java.isAssignableFrom(ScansFragmentFactory::class.java)) {
      result.putParcelable("factory", this.factory as android.os.Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(ScansFragmentFactory::class.java)) {
      result.putSerializable("factory", this.factory as java.io.Serializable)
    } else {
      throw java.lang.UnsupportedOperationException(
        ScansFragmentFactory::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  /**
   * Same type checks as toBundle. The factory object itself is stored in the handle, without
   * parceling, until the handle is saved.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("startPosition", this.startPosition)
    if (android.os.Parcelable::class.java.isAssignableFrom(ScansFragmentFactory::class.java)) {
      result.set("factory", this.factory as android.os.Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(ScansFragmentFactory::class.java)) {
      result.set("factory", this.factory as java.io.Serializable)
    } else {
      throw java.lang.UnsupportedOperationException(
        ScansFragmentFactory::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum."
      )
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ScansCarouselFragmentArgs {
      // Gives the Bundle this app's class loader, so it can find ScansFragmentFactory's CREATOR
      // when it unparcels the factory.
      bundle.classLoader = ScansCarouselFragmentArgs::class.java.classLoader
      val startPosition : Int
      // The key is checked first because getInt returns 0 for a missing key, which would quietly
      // open the first page instead of failing.
      if (bundle.containsKey("startPosition")) {
        startPosition = bundle.getInt("startPosition")
      } else {
        throw java.lang.IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue")
      }
      val factory : ScansFragmentFactory?
      if (bundle.containsKey("factory")) {
        if (android.os.Parcelable::class.java.isAssignableFrom(ScansFragmentFactory::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(ScansFragmentFactory::class.java)) {
          // The cast succeeds for a stored factory and yields null for a stored null. Any other
          // stored type throws ClassCastException.
          factory = bundle.get("factory") as ScansFragmentFactory?
        } else {
          throw java.lang.UnsupportedOperationException(ScansFragmentFactory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A present key with a null value is still rejected, which keeps factory non-null for the
        // constructor.
        if (factory == null) {
          throw java.lang.IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw java.lang.IllegalArgumentException("Required argument \"factory\" is missing and does not have an android:defaultValue")
      }
      return ScansCarouselFragmentArgs(startPosition, factory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        ScansCarouselFragmentArgs {
      // Declared as Int? because a SavedStateHandle can hold null under a key. The null case is
      // rejected just below.
      val startPosition : Int?
      if (savedStateHandle.contains("startPosition")) {
        startPosition = savedStateHandle.get<Int?>("startPosition")
        if (startPosition == null) {
          throw java.lang.IllegalArgumentException("Argument \"startPosition\" of type integer does not support null values")
        }
      } else {
        throw java.lang.IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue")
      }
      val factory : ScansFragmentFactory?
      if (savedStateHandle.contains("factory")) {
        if (android.os.Parcelable::class.java.isAssignableFrom(ScansFragmentFactory::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(ScansFragmentFactory::class.java)) {
          // Returns the stored object as it is. A handle restored from saved state gives back the
          // factory rebuilt from its parcel.
          factory = savedStateHandle.get<ScansFragmentFactory?>("factory")
        } else {
          throw java.lang.UnsupportedOperationException(ScansFragmentFactory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (factory == null) {
          throw java.lang.IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value")
        }
      } else {
        throw java.lang.IllegalArgumentException("Required argument \"factory\" is missing and does not have an android:defaultValue")
      }
      // Both values are smart-cast to non-null here, because every null or missing path above has
      // already thrown.
      return ScansCarouselFragmentArgs(startPosition, factory)
    }
  }
}
