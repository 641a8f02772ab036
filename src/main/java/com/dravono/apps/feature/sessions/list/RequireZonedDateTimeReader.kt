/*
 * Returns the Serializable under a key only when it is a ZonedDateTime; a missing key or any other
 * type gives null.
 */
package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import androidx.core.os.BundleCompat
import java.io.Serializable
import java.time.ZonedDateTime

val RequireZonedDateTimeReader: (Bundle, String) -> Serializable? = ZonedDateTime::class.java.let {
  fun(bundle: Bundle, key: String): Serializable? = bundle.getSerializable(key)?.takeIf(it::isInstance)
}
