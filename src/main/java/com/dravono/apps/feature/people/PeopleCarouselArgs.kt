/*
 * Holds the people carousel's two arguments, the start position and the PeopleFragmentFactory, and
 * converts them to and from a Bundle or a SavedStateHandle. toBundle and fromBundle round-trip
 * under the keys "startPosition" and "factory", and so do toSavedStateHandle and
 * fromSavedStateHandle. Both readers throw IllegalArgumentException for a missing key or a null
 * factory. All four methods throw UnsupportedOperationException when PeopleFragmentFactory is
 * neither Parcelable nor Serializable. Because PeopleFragmentFactory implements Parcelable, each
 * check takes its Parcelable branch.
 */
package com.dravono.apps.feature.people

import com.valsafen.android.internal.resources4.n

data class PeopleCarouselArgs(
  val startPosition: Int,
  val factory: PeopleFragmentFactory
) : n {
  fun toBundle(): android.os.Bundle = android.os.Bundle().apply {
    this.putInt("startPosition", this@PeopleCarouselArgs.startPosition)
    // The check tests the declared PeopleFragmentFactory class rather than the stored value, so
    // every instance takes the same branch.
    if (android.os.Parcelable::class.java.isAssignableFrom(PeopleFragmentFactory::class.java)) {
      this.putParcelable("factory", this@PeopleCarouselArgs.factory as android.os.Parcelable)
    } else if (java.io.Serializable::class.java.isAssignableFrom(PeopleFragmentFactory::class.java)) {
      this.putSerializable("factory", this@PeopleCarouselArgs.factory as java.io.Serializable)
    } else {
      throw UnsupportedOperationException(PeopleFragmentFactory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
  }

  /**
   * This writes the same two keys as toBundle, but into a new SavedStateHandle through its set
   * operator.
   */
  fun toSavedStateHandle(): androidx.lifecycle.SavedStateHandle = androidx.lifecycle.SavedStateHandle().also {
    it["startPosition"] = this.startPosition
    if (android.os.Parcelable::class.java.isAssignableFrom(PeopleFragmentFactory::class.java)) {
      it["factory"] = this.factory as android.os.Parcelable
    } else if (java.io.Serializable::class.java.isAssignableFrom(PeopleFragmentFactory::class.java)) {
      it["factory"] = this.factory as java.io.Serializable
    } else {
      throw UnsupportedOperationException(PeopleFragmentFactory::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
  }

  override fun toString(): String =
    "PeopleCarouselFragmentArgs(startPosition=$startPosition, factory=$factory)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: android.os.Bundle): PeopleCarouselArgs {
      // The class loader is set before reading so the parcelled factory and the users inside it
      // can be unmarshalled with the app's classes.
      bundle.setClassLoader(PeopleCarouselArgs::class.java.classLoader)
      val __startPosition : Int
      // The key is checked first because getInt returns 0 for a missing key, which would otherwise
      // start a carousel silently at position 0.
      if (bundle.containsKey("startPosition")) {
        __startPosition = bundle.getInt("startPosition")
      } else {
        throw IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue")
      }
      val __factory : com.dravono.apps.feature.people.PeopleFragmentFactory?
      if (bundle.containsKey("factory")) {
        if (android.os.Parcelable::class.java.isAssignableFrom(PeopleFragmentFactory::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(PeopleFragmentFactory::class.java)) {
          // The result is cast to a nullable type so that a stored null passes the cast and is
          // rejected by the null check below.
          __factory = bundle.get("factory") as com.dravono.apps.feature.people.PeopleFragmentFactory?
        } else {
          throw UnsupportedOperationException(PeopleFragmentFactory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__factory == null) {
          throw IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"factory\" is missing and does not have an android:defaultValue")
      }
      return PeopleCarouselArgs(__startPosition, __factory)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: androidx.lifecycle.SavedStateHandle): PeopleCarouselArgs {
      val __startPosition : Int?
      if (savedStateHandle.contains("startPosition")) {
        // The value is read as Int? because the handle can hold null under this key, and a null
        // position is rejected just below.
        __startPosition = savedStateHandle["startPosition"]
        if (__startPosition == null) {
          throw IllegalArgumentException("Argument \"startPosition\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue")
      }
      val __factory : com.dravono.apps.feature.people.PeopleFragmentFactory?
      if (savedStateHandle.contains("factory")) {
        if (android.os.Parcelable::class.java.isAssignableFrom(PeopleFragmentFactory::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(PeopleFragmentFactory::class.java)) {
          // The type argument of the generic get is inferred from __factory's declared type.
          __factory = savedStateHandle["factory"]
        } else {
          throw UnsupportedOperationException(PeopleFragmentFactory::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__factory == null) {
          throw IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"factory\" is missing and does not have an android:defaultValue")
      }
      return PeopleCarouselArgs(__startPosition, __factory)
    }
  }
}
