package com.valsafen.android.internal.common

import androidx.fragment.app.Fragment

/** Whether the fragment's activity is shown in picture-in-picture. */
fun Fragment.isInPipMode(): Boolean = activity?.isInPictureInPictureMode == true
