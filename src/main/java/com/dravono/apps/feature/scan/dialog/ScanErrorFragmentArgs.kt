/*
 * Holds the four navigation arguments of the scan error screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same keys, so either writer pairs with either reader.
 * Reading requires every key to be present. scan and scanContent must also be non-null, while
 * redirectUrl and eventName may hold null. The scan value is stored as Parcelable or Serializable
 * after a runtime type check; ScanError is an enum and so is Serializable.
 */
package com.dravono.apps.feature.scan.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.valsafen.android.internal.resources4.n
import java.io.Serializable

/**
 * redirectUrl and eventName are nullable, yet their keys must still exist when read back.
 */
data class ScanErrorFragmentArgs(
    val scan: ScanError,
    val redirectUrl: String?,
    val scanContent: String,
    val eventName: String?
) : n {
    fun toBundle(): Bundle {
        // Every key is written even when its value is null, so the containsKey checks in
        // fromBundle pass; for example redirectUrl = null is stored as a present key holding a
        // null string.
        val result = Bundle()
        // ScanError declares no Parcelable, and every Kotlin enum extends java.lang.Enum, which is
        // Serializable, so the Serializable branch is the one taken.
        if (Parcelable::class.java.isAssignableFrom(ScanError::class.java)) {
            result.putParcelable("scan", this.scan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScanError::class.java)) {
            result.putSerializable("scan", this.scan as Serializable)
        } else {
            throw UnsupportedOperationException(ScanError::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("redirectUrl", this.redirectUrl)
        result.putString("scanContent", this.scanContent)
        result.putString("eventName", this.eventName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        // Uses the same keys as toBundle; setting null still records the key, so contains in
        // fromSavedStateHandle succeeds.
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ScanError::class.java)) {
            result.set("scan", this.scan as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ScanError::class.java)) {
            result.set("scan", this.scan as Serializable)
        } else {
            throw UnsupportedOperationException(ScanError::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("redirectUrl", this.redirectUrl)
        result.set("scanContent", this.scanContent)
        result.set("eventName", this.eventName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ScanErrorFragmentArgs {
            // Lets the Bundle resolve app classes with this class loader when it unpacks stored
            // values.
            bundle.setClassLoader(ScanErrorFragmentArgs::class.java.classLoader)
            val __scan : ScanError?
            if (bundle.containsKey("scan")) {
                if (Parcelable::class.java.isAssignableFrom(ScanError::class.java) ||
                        Serializable::class.java.isAssignableFrom(ScanError::class.java)) {
                    // The stored enum comes back from the untyped get and is cast to the nullable
                    // enum type.
                    __scan = bundle.get("scan") as ScanError?
                } else {
                    throw UnsupportedOperationException(ScanError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected here, unlike redirectUrl below.
                if (__scan == null) {
                    throw IllegalArgumentException("Argument \"scan\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scan\" is missing and does not have an android:defaultValue")
            }
            val __redirectUrl : String?
            if (bundle.containsKey("redirectUrl")) {
                // Null is accepted here; the fragment then shows the not-registered texts, and its
                // help button returns to scanDestination.
                __redirectUrl = bundle.getString("redirectUrl")
            } else {
                throw IllegalArgumentException("Required argument \"redirectUrl\" is missing and does not have an android:defaultValue")
            }
            val __scanContent : String?
            if (bundle.containsKey("scanContent")) {
                __scanContent = bundle.getString("scanContent")
                // scanContent must be both present and non-null.
                if (__scanContent == null) {
                    throw IllegalArgumentException("Argument \"scanContent\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scanContent\" is missing and does not have an android:defaultValue")
            }
            val __eventName : String?
            if (bundle.containsKey("eventName")) {
                // Like redirectUrl, a null value is kept as long as the key exists.
                __eventName = bundle.getString("eventName")
            } else {
                throw IllegalArgumentException("Required argument \"eventName\" is missing and does not have an android:defaultValue")
            }
            // __scan and __scanContent are smart-cast to non-null after their checks.
            return ScanErrorFragmentArgs(__scan, __redirectUrl, __scanContent, __eventName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ScanErrorFragmentArgs {
            val __scan : ScanError?
            if (savedStateHandle.contains("scan")) {
                if (Parcelable::class.java.isAssignableFrom(ScanError::class.java) ||
                        Serializable::class.java.isAssignableFrom(ScanError::class.java)) {
                    __scan = savedStateHandle.get<ScanError>("scan")
                } else {
                    throw UnsupportedOperationException(ScanError::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected with the same kind of error as in
                // fromBundle.
                if (__scan == null) {
                    throw IllegalArgumentException("Argument \"scan\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scan\" is missing and does not have an android:defaultValue")
            }
            val __redirectUrl : String?
            if (savedStateHandle.contains("redirectUrl")) {
                __redirectUrl = savedStateHandle.get<String>("redirectUrl")
            } else {
                throw IllegalArgumentException("Required argument \"redirectUrl\" is missing and does not have an android:defaultValue")
            }
            val __scanContent : String?
            if (savedStateHandle.contains("scanContent")) {
                __scanContent = savedStateHandle.get<String>("scanContent")
                if (__scanContent == null) {
                    throw IllegalArgumentException("Argument \"scanContent\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"scanContent\" is missing and does not have an android:defaultValue")
            }
            val __eventName : String?
            if (savedStateHandle.contains("eventName")) {
                __eventName = savedStateHandle.get<String>("eventName")
            } else {
                throw IllegalArgumentException("Required argument \"eventName\" is missing and does not have an android:defaultValue")
            }
            return ScanErrorFragmentArgs(__scan, __redirectUrl, __scanContent, __eventName)
        }
    }
}
