package com.valsafen.android.internal.m70

/** Whether the app opens a link itself (the app's link validator). */
class c(private val validator: com.valsafen.android.internal.links.LinkValidator) {
    fun c(url: String): Boolean = validator.isInternalLink(url)
}
