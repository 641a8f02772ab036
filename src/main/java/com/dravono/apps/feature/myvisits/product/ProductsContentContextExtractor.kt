/*
 * Used as the function passed to requireResult, letting the products fragment read a typed
 * ContentContext from its arguments.
 */
package com.dravono.apps.feature.myvisits.product

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import com.dravono.apps.core.data.model.ContentContext

// Reads the ContentContext parcelable stored under the given key.
object ProductsContentContextExtractor : Function2<Bundle, String, Parcelable?> {
    override fun invoke(bundle: Bundle, key: String): Parcelable? {
        // BundleCompat uses the class-typed getter where the platform supports it and falls back
        // otherwise; it returns null when nothing is stored under the key.
        return BundleCompat.getParcelable(bundle, key, ContentContext::class.java)
    }
}
