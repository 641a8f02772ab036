package com.valsafen.android.internal.zb0

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the person screen's overflow menu is opened for: the profile on screen, so no data. */
@Parcelize
class e : Parcelable
