/*
 * Converts a pair of ProfileMask values, userProfile and eventProfile, between this typed holder
 * and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write each value
 * under its property name, and fromBundle and fromSavedStateHandle read those same keys back, so
 * the key strings must stay identical on both sides. Both values are required: a missing key or a
 * stored null throws IllegalArgumentException. Every method throws UnsupportedOperationException
 * if ProfileMask implements neither Parcelable nor Serializable.
 */
package com.dravono.apps.feature.people.mask

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.valsafen.android.internal.resources4.n
import com.valsafen.android.internal.d5.u
import java.io.Serializable

@u(parameters = 0)
public data class PersonMaskFragmentArgs(
  public val userProfile: ProfileMask,
  public val eventProfile: ProfileMask,
) : n {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested before Serializable, so a ProfileMask implementing both is stored as
    // Parcelable; the test depends only on the class, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(ProfileMask::class.java)) {
      result.putParcelable("userProfile", this.userProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileMask::class.java)) {
      result.putSerializable("userProfile", this.userProfile as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileMask::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Same dispatch as for userProfile; the key must match the one fromBundle reads.
    if (Parcelable::class.java.isAssignableFrom(ProfileMask::class.java)) {
      result.putParcelable("eventProfile", this.eventProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileMask::class.java)) {
      result.putSerializable("eventProfile", this.eventProfile as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileMask::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A new Bundle is built on each call, so changing the returned one does not affect later
    // calls.
    return result
  }

  /**
   * Mirrors toBundle with the same keys and Parcelable-first order, so fromSavedStateHandle can
   * read the result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProfileMask::class.java)) {
      result.set("userProfile", this.userProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileMask::class.java)) {
      result.set("userProfile", this.userProfile as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileMask::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(ProfileMask::class.java)) {
      result.set("eventProfile", this.eventProfile as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProfileMask::class.java)) {
      result.set("eventProfile", this.eventProfile as Serializable)
    } else {
      throw UnsupportedOperationException(ProfileMask::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PersonMaskFragmentArgs {
      // Points the bundle at this class's loader before reading, so stored ProfileMask values are
      // unparceled with the app's classes rather than a default loader.
      bundle.classLoader = PersonMaskFragmentArgs::class.java.classLoader
      val __userProfile : ProfileMask?
      if (bundle.containsKey("userProfile")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileMask::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileMask::class.java)) {
          // Bundle.get is untyped; the cast throws ClassCastException if another type sits under
          // the key.
          __userProfile = bundle.get("userProfile") as ProfileMask?
        } else {
          throw UnsupportedOperationException(ProfileMask::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key, with its
        // own message.
        if (__userProfile == null) {
          throw IllegalArgumentException(
              "Argument \"userProfile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userProfile\" is missing and does not have an android:defaultValue")
      }
      val __eventProfile : ProfileMask?
      if (bundle.containsKey("eventProfile")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileMask::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileMask::class.java)) {
          __eventProfile = bundle.get("eventProfile") as ProfileMask?
        } else {
          throw UnsupportedOperationException(ProfileMask::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__eventProfile == null) {
          throw IllegalArgumentException(
              "Argument \"eventProfile\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventProfile\" is missing and does not have an android:defaultValue")
      }
      // Both locals are non-null here because every other path threw, which lets them reach the
      // non-null constructor.
      return PersonMaskFragmentArgs(__userProfile, __eventProfile)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PersonMaskFragmentArgs {
      // Unlike fromBundle, no class loader is set; the same contains-then-null checks apply to
      // both keys.
      val __userProfile : ProfileMask?
      if (savedStateHandle.contains("userProfile")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileMask::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileMask::class.java)) {
          __userProfile = savedStateHandle.get<ProfileMask?>("userProfile")
        } else {
          throw UnsupportedOperationException(ProfileMask::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__userProfile == null) {
          throw IllegalArgumentException("Argument \"userProfile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"userProfile\" is missing and does not have an android:defaultValue")
      }
      val __eventProfile : ProfileMask?
      if (savedStateHandle.contains("eventProfile")) {
        if (Parcelable::class.java.isAssignableFrom(ProfileMask::class.java) ||
            Serializable::class.java.isAssignableFrom(ProfileMask::class.java)) {
          __eventProfile = savedStateHandle.get<ProfileMask?>("eventProfile")
        } else {
          throw UnsupportedOperationException(ProfileMask::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As with userProfile, a null stored under eventProfile fails here instead of producing
        // args with a null field.
        if (__eventProfile == null) {
          throw IllegalArgumentException("Argument \"eventProfile\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"eventProfile\" is missing and does not have an android:defaultValue")
      }
      return PersonMaskFragmentArgs(__userProfile, __eventProfile)
    }
  }
}
