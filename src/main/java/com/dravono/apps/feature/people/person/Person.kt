/*
 * Holds a person's id, names and optional image URL; @Parcelize supplies Parcelable, and @Keep
 * keeps the class through code shrinking.
 */
package com.dravono.apps.feature.people.person

import android.os.Parcelable
import androidx.annotation.Keep
import com.valsafen.android.internal.d5.u
import kotlinx.parcelize.Parcelize

@Keep
@u(parameters = 1)
@Parcelize
public data class Person(
  public val personId: String,
  public val firstName: String,
  public val lastName: String,
  public val imageUrl: String?,
) : Parcelable
