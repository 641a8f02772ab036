/*
 * Reads the Parcelable under a key through BundleCompat, typed against ContentContext, and returns
 * null when there is no such value.
 */
package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import com.dravono.apps.core.data.model.ContentContext

val RequireParcelableReader: (Bundle, String) -> Parcelable? = ContentContext::class.java.let {
  fun(bundle: Bundle, key: String): Parcelable? = BundleCompat.getParcelable(bundle, key, it)
}
