/*
 * A function object that reads a ContentContext parcelable stored in a Bundle under the given key,
 * giving null when nothing is stored there.
 */
package com.dravono.apps.feature.items.list

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import com.dravono.apps.core.data.model.ContentContext

object ContentContextReader : (Bundle, String) -> Parcelable? {
    override fun invoke(bundle: Bundle, key: String): Parcelable? =
        BundleCompat.getParcelable(bundle, key, ContentContext::class.java)
}
