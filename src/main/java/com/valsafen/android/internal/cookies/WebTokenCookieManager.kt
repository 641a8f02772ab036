package com.valsafen.android.internal.cookies

/** The web view cookie manager, under the name the web view fragment imports. */
typealias WebTokenCookieManager = com.valsafen.android.internal.webtoken.WebTokenCookieManager
