/*
 * Converts the carousel fragment's start position and product fragment factory to and from a
 * `Bundle` or a `SavedStateHandle`, under the keys `"startPosition"` and `"factory"`. The writers
 * store the factory as Parcelable if its class implements `Parcelable` and fall back to
 * Serializable otherwise; they throw `UnsupportedOperationException` if it implements neither.
 * `ProductFragmentFactory` is Parcelable, so the Parcelable branch is taken. The readers require
 * both keys and a non-null factory, and throw `IllegalArgumentException` otherwise. The activity
 * writes with `toBundle` and the fragment reads with `fromBundle`.
 */
package com.dravono.apps.feature.items.details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.valsafen.android.internal.resources4.n
import java.io.Serializable

data class ProductsCarouselFragmentArgs(
  val startPosition: Int,
  val factory: ProductFragmentFactory
) : n {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("startPosition", this.startPosition)
        // The check runs on the declared class, not on the instance, so the same branch is chosen
        // for every factory.
        if (Parcelable::class.java.isAssignableFrom(ProductFragmentFactory::class.java)) {
            result.putParcelable("factory", this.factory as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ProductFragmentFactory::class.java)) {
                throw UnsupportedOperationException(
                    ProductFragmentFactory::class.java
                        .getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Reached only for a class that is Serializable but not Parcelable.
            result.putSerializable("factory", this.factory as Serializable)
        }

        return result
    }

    /**
     * Uses the same keys and type rules as `toBundle`, so `fromSavedStateHandle` can read the
     * result back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set<Int>("startPosition", this.startPosition)
        if (Parcelable::class.java.isAssignableFrom(ProductFragmentFactory::class.java)) {
            result.set("factory", this.factory as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ProductFragmentFactory::class.java)) {
                throw UnsupportedOperationException(
                    ProductFragmentFactory::class.java
                        .getName() + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            result.set("factory", this.factory as Serializable)
        }

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductsCarouselFragmentArgs {
            var _startPosition: Int
            // Setting this class loader lets the Parcelable factory and its `CarouselProduct` list
            // be unmarshalled with the app's classes.
            bundle.setClassLoader(ProductsCarouselFragmentArgs::class.java.getClassLoader())
            // There is no default value, so a bundle without this key is rejected.
            if (bundle.containsKey("startPosition")) {
                _startPosition = bundle.getInt("startPosition")
            } else {
                throw IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue")
            }

            var factory: ProductFragmentFactory?
            if (bundle.containsKey("factory")) {
                // The same type guard the writers use, checked again before the value is read.
                if (!Parcelable::class.java.isAssignableFrom(ProductFragmentFactory::class.java) && !Serializable::class.java.isAssignableFrom(
                        ProductFragmentFactory::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ProductFragmentFactory::class.java
                            .getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                // The cast is to a nullable type, so a stored null reaches the check below instead
                // of failing in the cast; a value of any other type throws `ClassCastException`
                // here.
                factory = bundle.get("factory") as ProductFragmentFactory?
                if (factory == null) {
                    throw IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"factory\" is missing and does not have an android:defaultValue")
            }

            // `factory` is smart-cast to non-null after the null check.
            return ProductsCarouselFragmentArgs(_startPosition, factory)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductsCarouselFragmentArgs {
            // Nullable because a `SavedStateHandle` can hold null under a key that is present.
            var _startPosition: Int?
            if (savedStateHandle.contains("startPosition")) {
                _startPosition = savedStateHandle.get<Int?>("startPosition")
                // A key that is present but null gets its own error, separate from a missing key.
                if (_startPosition == null) {
                    throw IllegalArgumentException("Argument \"startPosition\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"startPosition\" is missing and does not have an android:defaultValue")
            }

            var factory: ProductFragmentFactory?
            if (savedStateHandle.contains("factory")) {
                if (!Parcelable::class.java.isAssignableFrom(ProductFragmentFactory::class.java) && !Serializable::class.java.isAssignableFrom(
                        ProductFragmentFactory::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        ProductFragmentFactory::class.java
                            .getName() + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                factory = savedStateHandle.get("factory")
                if (factory == null) {
                    throw IllegalArgumentException("Argument \"factory\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"factory\" is missing and does not have an android:defaultValue")
            }

            // Both locals are smart-cast to non-null here, since every null path above throws.
            return ProductsCarouselFragmentArgs(_startPosition, factory)
        }
    }
}
