package com.valsafen.android.internal.e70

import android.content.Intent
import javax.inject.Inject

/** Lets the chat channel screen pick images to send; injected into it. */
class v @Inject constructor() {
    /** Asks the device for an image. */
    fun a(): Intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
}
