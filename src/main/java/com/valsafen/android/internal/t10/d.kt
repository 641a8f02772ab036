package com.valsafen.android.internal.t10

import android.webkit.CookieManager
import com.valsafen.android.internal.la0.Endpoints

/** Puts a cookie that an embedded video site needs into the web views' store, for the app's web domain. */
class d {
    fun a(cookie: String) {
        CookieManager.getInstance().setCookie(Endpoints.webUrl, cookie)
    }
}
