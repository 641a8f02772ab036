// Stand-in for the banner ad service (ads are not rebuilt): it serves no ads, so lists show none.
package com.valsafen.android.internal.c40

import com.dravono.apps.core.data.model.ContentContext

/** BannerGenerator of the exhibitor lists. */
class l {
    fun b(): String? = null

    fun d(viewId: String, fromPullToRefresh: Boolean) {}

    fun e(banner: String?) {}

    fun c(contentContext: ContentContext): String? = null

    fun a(adId: String): Boolean = false
}
