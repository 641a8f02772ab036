package com.valsafen.android.internal.mc0

import androidx.camera.core.ImageCapture

/** The capture's flash mode for the torch switch. */
object j {
    @JvmStatic
    fun a(torchEnabled: Boolean): Int = if (torchEnabled) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF
}
