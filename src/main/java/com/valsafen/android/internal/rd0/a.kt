package com.valsafen.android.internal.rd0

import android.webkit.JavascriptInterface

/**
 * What the player page's script calls, under the name PlayerProxy: it hands each media event on to
 * the player view. The page calls it off the main thread.
 */
class a(private val callbacks: a) {

    /** The player view's side of the page's events. */
    interface a {
        /** The video failed to load: the page is loaded again. */
        fun a()

        /** The video's length in seconds is known, and whether it is live. */
        fun b(duration: Int, isLive: Boolean)

        fun onPlay()

        fun onPause()

        /** The video played to its end. */
        fun c()

        /** The position in seconds. */
        fun d(progress: Int)
    }

    @JavascriptInterface
    fun onError() = callbacks.a()

    @JavascriptInterface
    fun onMetadata(duration: Int, isLive: Boolean) = callbacks.b(duration, isLive)

    @JavascriptInterface
    fun onPlay() = callbacks.onPlay()

    @JavascriptInterface
    fun onPause() = callbacks.onPause()

    @JavascriptInterface
    fun onEnded() = callbacks.c()

    @JavascriptInterface
    fun onProgress(seconds: Int) = callbacks.d(seconds)
}
