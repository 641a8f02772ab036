package com.dravono.apps.feature.videos.base

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import com.valsafen.android.internal.e70.I

/**
 * The player page's full screen: the page's video view is laid over the whole window, where a tap
 * plays or pauses it; leaving full screen puts the player back. It keeps the playback state that the
 * player view reports, for the full-screen view.
 */
class PlayerWebChromeClient(
    private val callbacks: Callbacks,
    private val useSimpleControls: Boolean,
    private val isIframeStream: Boolean,
) : WebChromeClient() {

    /** What the full-screen view asks of the player. */
    interface Callbacks {
        fun onPlayPauseClick(isPlaying: Boolean)

        fun onLiveClick()

        fun onSeekToEnd()

        fun onExitFullscreen()

        fun onMuteChange(isMute: Boolean)

        fun onSeek(progress: Int)
    }

    private var fullscreenView: View? = null
    private var fullscreenCallback: CustomViewCallback? = null
    private var duration = 0
    private var progress = 0
    private var isLive = false
    private var isPlaying = false
    private var isMuted = useSimpleControls
    private var isPortraitFullscreen = false
    private var coloring: com.valsafen.android.internal.b50.a? = null

    fun setDuration(duration: Int) {
        this.duration = duration
    }

    fun setLive(isLive: Boolean) {
        this.isLive = isLive
    }

    fun setProgress(progress: Int) {
        this.progress = progress
    }

    fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
    }

    fun setColoring(coloring: com.valsafen.android.internal.b50.a) {
        this.coloring = coloring
        fullscreenView?.setBackgroundColor(coloring.f())
    }

    fun setPortraitFullscreen(isPortraitFullscreen: Boolean) {
        this.isPortraitFullscreen = isPortraitFullscreen
    }

    fun setMuted(isMuted: Boolean) {
        this.isMuted = isMuted
        callbacks.onMuteChange(isMuted)
    }

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        val window = view.context.I()?.window ?: return callback.onCustomViewHidden()
        fullscreenView = view
        fullscreenCallback = callback
        coloring?.let { view.setBackgroundColor(it.f()) }
        // A frame's own page has its controls; a video of the page is played and paused by a tap.
        if (!isIframeStream) view.setOnClickListener { callbacks.onPlayPauseClick(isPlaying) }
        (window.decorView as ViewGroup).addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    override fun onHideCustomView() {
        val view = fullscreenView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        fullscreenView = null
        fullscreenCallback?.onCustomViewHidden()
        fullscreenCallback = null
        callbacks.onExitFullscreen()
    }
}
