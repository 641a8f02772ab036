/*
 * Returns the Serializable under a key only when it is a ViewMode; a missing key or any other type
 * gives null.
 */
package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.valsafen.android.internal.viewmode.ViewMode
import java.io.Serializable

val RequireSerializableReader: (Bundle, String) -> Serializable? = ViewMode::class.java.let {
  fun(bundle: Bundle, key: String): Serializable? = bundle.getSerializable(key)?.takeIf(it::isInstance)
}
