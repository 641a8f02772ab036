/*
 * Hosts a video stream inside the page loaded into binding.i and lays native overlay controls over
 * it. load() resets the page, registers a JavaScript proxy and a PlayerWebChromeClient, and loads
 * generated HTML. Page events come back through webProxyCallbacks and update shared state:
 * isPlaying, duration, lastProgress and streamStarted. Native buttons and the seek bar send
 * commands back to the page as JavaScript calls. The overridden c methods let the owner pause,
 * resume, destroy, recolor and toggle fullscreen, and load() must run before the fullscreen, play
 * and seek paths, because only load() sets webChromeClient.
 */
package com.dravono.apps.feature.videos.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Handler
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.core.view.GestureDetectorCompat
import com.valsafen.android.internal.e70.I
import com.valsafen.android.internal.e70.I0
import com.valsafen.android.internal.e70.y
import com.valsafen.android.internal.j30.d
import com.valsafen.android.internal.j30.e
import com.valsafen.android.internal.j30.k
import com.valsafen.android.internal.j30.n
import com.valsafen.android.internal.j30.o
import com.valsafen.android.internal.n.l1
import com.valsafen.android.internal.n.n1
import com.valsafen.android.internal.nd0.b
import com.valsafen.android.internal.nd0.c
import com.valsafen.android.internal.od0.z
import com.valsafen.android.internal.q70.r
import com.valsafen.android.internal.t60.g
import com.valsafen.android.internal.t60.m

@SuppressLint("SetJavaScriptEnabled")
class PlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(
    context,
    attrs,
    defStyleAttr
), c {

    /**
     * DEFAULT_PROGRESS and DEFAULT_DURATION also act as "no data" markers: a progress or duration
     * of 0 makes the progress callback skip its update.
     */
    companion object {
        private const val DEFAULT_PROGRESS = 0
        private const val DEFAULT_DURATION = 0
        private const val VIMEO_DOMAIN = "vimeo.com"
        private const val JS_PROXY_NAME = "PlayerProxy"
        private const val TAP_RADIUS_DP = 40f
    }

    private val binding = com.valsafen.android.internal.qd0.g.d(LayoutInflater.from(context), this, true)
    /**
     * Only observes single taps and always returns false, so the detector never claims a gesture.
     * For an e stream that has not started, a tap inside the hit rectangle reports o1 and sets
     * streamStarted, so later taps do nothing.
     */
    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val x = e.getAxisValue(MotionEvent.AXIS_X).toInt()
            val y = e.getAxisValue(MotionEvent.AXIS_Y).toInt()
            val centerX = width / 2
            val centerY = height / 2
            val isVideoStreamIframeStream = videoStream is com.valsafen.android.internal.j30.e
            if (isVideoStreamIframeStream && !streamStarted) {
                val rect = if ((videoStream as com.valsafen.android.internal.j30.e).h().contains(VIMEO_DOMAIN)) {
                    Rect(0, 0, 0, height)
                } else {
                    // Example: on a 1000x600 view the hit box runs from (500-tapRadius,
                    // 300-tapRadius) to (500+tapRadius, 300+tapRadius), a square centered on the
                    // view.
                    val tapRadius = context.y(TAP_RADIUS_DP)
                    Rect(
                        centerX - tapRadius,
                        centerY - tapRadius,
                        centerX + tapRadius,
                        centerY + tapRadius
                    )
                }
                if (rect.contains(x, y)) {
                    callbacks?.o1()
                    streamStarted = true
                }
            }
            return false
        }
    }
    private val gestureDetector = GestureDetectorCompat(context, gestureListener)
    /**
     * Sends the controls shown by PlayerWebChromeClient to the same play, pause, seek and mute
     * helpers that the native buttons use.
     */
    private val chromeClientCallbacks = object : PlayerWebChromeClient.Callbacks {
        override fun onPlayPauseClick(isPlaying: Boolean) {
            if (isPlaying) pausePlayback() else startPlayback()
        }

        // Live and seek-to-end both jump to the end of the stream and set the replay button's tint
        // through seekWebToEnd.
        override fun onLiveClick() = seekWebToEnd()

        override fun onSeekToEnd() = seekWebToEnd()

        override fun onExitFullscreen() = this@PlayerView.g()

        override fun onMuteChange(isMute: Boolean) = setVolumeState(isMute)

        override fun onSeek(progress: Int) = seekWebTo(progress)
    }
    /**
     * Receives page events through the object that load() registers under JS_PROXY_NAME.
     */
    private val webProxyCallbacks = object : com.valsafen.android.internal.rd0.a.a {

        // Restores the poster and start views, then calls load() again, which also registers a
        // fresh proxy and chrome client.
        override fun a() {
            // The proxy callbacks may arrive off the main thread, so view changes are marshalled
            // to the UI thread. The reload below also runs on the UI thread.
            context.I()?.runOnUiThread {
                binding.g.visibility = View.VISIBLE
                binding.e_3.visibility = if (!useSimpleControls) View.VISIBLE else View.GONE
                binding.f.visibility = if (!useSimpleControls) View.VISIBLE else View.GONE
                binding.c_3.d.visibility = View.VISIBLE
            }
            // This reloads the same stream, image and useSimpleControls. fullscreenAvailable
            // falls back to its default, true.
            context.I()?.runOnUiThread {
                videoStream?.let {
                    load(it, imageUrl, useSimpleControls)
                }
            }
        }

        @n1
        override fun b(duration: Int, isLive: Boolean) {
            // The page reports duration and the live flag here. Once duration leaves its initial
            // -1, onAttachPlay may start simple-control playback directly.
            this@PlayerView.isLive = isLive
            this@PlayerView.duration = duration
            webChromeClient.apply {
                setDuration(duration)
                setLive(isLive)
            }
            context.I()?.runOnUiThread {
                // Live streams show the c_3.c_3 button in place of the seek bar and the time text.
                binding.c_3.c_3.visibility = if (isLive) VISIBLE else GONE
                binding.c_3.e_3.visibility = if (!isLive) VISIBLE else GONE
                binding.c_3.f.visibility = if (!isLive) VISIBLE else GONE
                binding.f.visibility = if (!useSimpleControls) VISIBLE else GONE
            }
            // Tapping binding.f reports u1, swaps f for e_3 and starts playback.
            binding.f.setOnClickListener {
                callbacks?.u1()
                binding.f.visibility = View.GONE
                binding.e_3.visibility = View.VISIBLE
                startPlayback()
            }
            // Playback starts here only if onAttachPlay asked for it and onDetachPause has not
            // cleared pendingPlay since then.
            handler.post {
                if (pendingPlay) startPlayback()
            }
        }

        @n1
        override fun onPlay() {
            // The page confirms playback, so the poster and start views are hidden and the overlay
            // controls start their hide timer.
            isPlaying = true
            context.I()?.runOnUiThread {
                binding.e_3.visibility = View.GONE
                binding.g.visibility = View.GONE
                binding.f.visibility = View.GONE
                showControls()
            }
        }

        override fun onPause() {
            setStreamNotPlaying()
        }

        // With full controls, resets the seek bar to DEFAULT_PROGRESS and brings back the g and f
        // views. K1 is reported in every mode.
        override fun c() {
            if (!useSimpleControls) {
                context.I()?.runOnUiThread {
                    binding.g.visibility = View.VISIBLE
                    binding.f.visibility = if (!useSimpleControls) View.VISIBLE else View.GONE
                    binding.c_3.e_3.progress = DEFAULT_PROGRESS
                }
            }
            callbacks?.K1()
        }

        @SuppressLint("SetTextI18n")
        override fun d(progress: Int) {
            if (progress == DEFAULT_PROGRESS || duration == DEFAULT_DURATION || useSimpleControls) return
            context.I()?.runOnUiThread {
                // Scales page progress to the seek bar's range. Example: max 100, progress 30 and
                // duration 120 give 100 * 0.25 = 25.
                binding.c_3.e_3.progress =
                    (binding.c_3.e_3.max * (progress.toFloat() / duration.toFloat())).toInt()
                binding.c_3.f.text = timeFormatter.a(progress, duration)
            }
            webChromeClient.setProgress(progress)
            // Playing is inferred from progress moving forward. A value equal to the last one,
            // such as 30 after 30, sets isPlaying false with no pause event. The chrome client is
            // told only about the true case.
            isPlaying = progress > lastProgress
            if (isPlaying) {
                webChromeClient.setPlaying(true)
            }
            lastProgress = progress
        }
    }

    private val timeFormatter = com.valsafen.android.internal.pd0.a()
    /**
     * Set by load() and read by the tap listener, a() and the reload in webProxyCallbacks.a().
     */
    var videoStream: d? = null
    private var imageUrl: String? = null
    private lateinit var webChromeClient: PlayerWebChromeClient
    private var lastProgress = DEFAULT_PROGRESS
    /**
     * Stays -1 until the proxy's b() reports a duration, and onAttachPlay checks for that.
     */
    private var duration = -1
    var isPlaying = false
    private var callbacks: b? = null
    private lateinit var coloring: com.valsafen.android.internal.b50.a
    private var isLive = false
    private var handler = Handler()
    private val hideControlsRunnable = Runnable { hideControls() }
    /**
     * Set by onAttachPlay and cleared by onDetachPause. The proxy's b() reads it to decide whether
     * to start playing once the duration is known.
     */
    private var pendingPlay = false
    private var useSimpleControls = false
    /**
     * startPlayback overwrites this with useSimpleControls on every start.
     */
    private var muted = true

    /**
     * Set by the tap listener for e streams and cleared by setStreamNotPlaying.
     */
    var streamStarted = false

    /**
     * Records that playback is wanted. It starts at once only with simple controls, after the
     * duration has arrived and while not playing. Otherwise the proxy's b() starts it later.
     */
    fun onAttachPlay() {
        pendingPlay = true
        if (useSimpleControls && duration != -1 && !isPlaying) {
            startPlayback()
        }
    }

    fun onDetachPause() {
        pendingPlay = false
        pausePlayback()
    }

    /**
     * For a started e stream, only the flags are cleared and no pause is sent to the page. Other
     * streams are paused only if isPlaying is true.
     */
    override fun a() {
        if (videoStream is e && streamStarted) {
            setStreamNotPlaying()
        } else if (isPlaying) {
            onDetachPause()
        }
    }

    override fun e() = binding.i.onResume()

    override fun b() = binding.i.onPause()

    override fun f() = binding.i.destroy()

    /**
     * True when either flag is set, so a tapped e stream counts as active even before any progress
     * arrives.
     */
    override fun d() = isPlaying || streamStarted

    /**
     * May run before load(). In that case the chrome client gets no colors and only the native
     * views are tinted.
     */
    override fun h(coloring: com.valsafen.android.internal.b50.a) {
        if (::webChromeClient.isInitialized) {
            webChromeClient.apply {
                setColoring(coloring)
            }
        }
        binding.f.backgroundTintList = ColorStateList.valueOf(coloring.g())
        binding.e_3.a(coloring)
        binding.c_3.d.imageTintList = ColorStateList.valueOf(coloring.g())
        binding.c_3.e_3.thumbTintList = ColorStateList.valueOf(coloring.g())
        this.coloring = coloring
    }

    /**
     * Needs load() to have run, because webChromeClient is used without an initialization check.
     */
    override fun c(isPortraitFullscreen: Boolean) {
        webChromeClient.setPortraitFullscreen(isPortraitFullscreen)
        binding.i.loadUrl("javascript:fullscreen();")
    }

    override fun g() {
        binding.i.loadUrl("javascript:exitFullscreen();")
    }

    override fun setCallbacks(callbacks: b?) {
        this.callbacks = callbacks
    }

    /**
     * The gesture listener returns false, so every touch passes on to the children while taps are
     * still watched.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev)
    }

    /**
     * History, cache and any current load are cleared first so that a reload starts fresh. The
     * JavaScript interface and the cookie are set before loadDataWithBaseURL, because an interface
     * added with addJavascriptInterface only becomes visible to the page on the next load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun load(videoStream: d, imageUrl: String? = null, useSimpleControls: Boolean = false, fullscreenAvailable: Boolean = true) {
        this.videoStream = videoStream
        this.imageUrl = imageUrl
        this.useSimpleControls = useSimpleControls
        binding.i.apply {
            clearHistory()
            clearCache(true)
            stopLoading()
            settings.javaScriptEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            settings.domStorageEnabled = true
        }
        val isIframeStream = videoStream is e
        binding.g.m(imageUrl, com.valsafen.android.internal.nd0.e.h.T0)
        binding.f.visibility = GONE
        binding.e_3.visibility = GONE
        binding.d.visibility = if (isIframeStream) GONE else VISIBLE
        binding.g.visibility = if (isIframeStream) GONE else VISIBLE
        binding.c_3.root.visibility = INVISIBLE
        // The h_3 controls are shown only with simple controls on non-e streams, and their b
        // button also requires fullscreenAvailable.
        binding.h_3.root.visibility = if (useSimpleControls && !isIframeStream) VISIBLE else GONE
        binding.h_3.b.visibility = if (fullscreenAvailable && useSimpleControls && !isIframeStream) VISIBLE else GONE

        val webProxy = com.valsafen.android.internal.rd0.a(webProxyCallbacks)
        binding.i.addJavascriptInterface(webProxy, JS_PROXY_NAME)
        webChromeClient = PlayerWebChromeClient(chromeClientCallbacks,useSimpleControls, isIframeStream)
        binding.i.webChromeClient = webChromeClient
        // In the loadDataWithBaseURL call below, videoStream.a() is the base URL, html.f() the
        // page data and html.h() the history URL, following that API's parameter order.
        val html = z(context)
            .b(videoStream, useSimpleControls)
        if (imageUrl != null) {
            binding.g.m(imageUrl)
        } else {
            when (videoStream) {
                is o -> binding.g.g(html.g())
                is n -> binding.g.visibility = GONE
            }
        }

        // Set cookie for iframe stream
        setCookieForIframeStream(videoStream)
        binding.i.loadDataWithBaseURL(
            videoStream.a(),
            html.f(),
            "text/html",
            "UTF-8",
            html.h()
        )

        // Hands the current seek bar position to the chrome client, then enters non-portrait
        // fullscreen.
        binding.c_3.b.setOnClickListener {
            webChromeClient.setProgress(binding.c_3.e_3.progress)
            c(false)
        }
        binding.c_3.d.setOnClickListener(::onPlayPauseClick)
        binding.c_3.e_3.setOnSeekBarChangeListener(object : r {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags seek the page. Position updates made in the progress callback
                // would otherwise send seekTo back to the page.
                if (fromUser) {
                    seekWebTo(progress)
                }
            }
        })
        binding.c_3.c_3.setOnClickListener(::onReplayClick)
        binding.d.setOnClickListener(::onPlayerTapped)
        // Hands the current mute state to the chrome client before entering non-portrait
        // fullscreen.
        binding.h_3.b.setOnClickListener {
            webChromeClient.setMuted(muted)
            c(false)
        }
        binding.h_3.c_3.setOnClickListener {
            muted = !muted
            setVolumeState(muted)
        }
    }

    private fun onPlayPauseClick(view: View) {
        if (isPlaying) pausePlayback() else startPlayback()
    }

    /**
     * Because muted is reset to useSimpleControls on every start, simple controls start muted and
     * full controls start unmuted. playVideo gets 1 or 0 for the same flag. isPlaying is not set
     * here; it changes when the page reports onPlay.
     */
    private fun startPlayback() {
        binding.i.evaluateJavascript("playVideo(${if (useSimpleControls) 1 else 0});", null)
        webChromeClient.setPlaying(true)
        binding.c_3.d.setImageResource(com.valsafen.android.internal.od0.a.a.b(true))
        callbacks?.o1()
        muted = useSimpleControls
        setVolumeState(muted)
    }

    /**
     * Can run before load() through onDetachPause, hence the isInitialized check. It sets the K1
     * tint on c_3.c_3, which onReplayClick tests later.
     */
    private fun pausePlayback() {
        val context = context ?: return
        binding.i.evaluateJavascript("pauseVideo();", null)
        if (::webChromeClient.isInitialized) {
            webChromeClient.setPlaying(false)
        }
        binding.c_3.c_3.backgroundTintList =
            com.valsafen.android.internal.m8.d.g(context, com.valsafen.android.internal.nd0.e.f.K1).I0()
        binding.c_3.d.setImageResource(com.valsafen.android.internal.od0.a.a.b(false))
        callbacks?.K1()
    }

    private fun onReplayClick(view: View) {
        // Acts only while the button has the K1 tint that pausePlayback sets. seekWebToEnd then
        // switches the tint to Xe, so further taps are ignored until the next pause.
        if (view.backgroundTintList == com.valsafen.android.internal.m8.d.g(view.context, com.valsafen.android.internal.nd0.e.f.K1).I0() && isPlaying) {
            binding.c_3.c_3.backgroundTintList =
                com.valsafen.android.internal.m8.d.g(view.context, com.valsafen.android.internal.nd0.e.f.Xe).I0()
            seekWebToEnd()
        }
    }

    private fun onPlayerTapped(view: View) {
        if (binding.f.visibility != VISIBLE) showControls()
    }

    fun reapplyVolume() {
        // Because muted is passed as its own value, the change branch never runs, so the
        // current mute state is sent to the page here.
        restoreVolume(muted)
        setVolumeState(muted)
    }

    /**
     * Always calls onAttachPlay first. The page is told about the mute state only if it differs
     * from the stored one.
     */
    private fun restoreVolume(volumeState: Boolean) {
        onAttachPlay()
        if (volumeState != muted) {
            muted = volumeState
            setVolumeState(volumeState)
        }
    }

    private fun seekWebTo(progress: Int) {
        binding.i.evaluateJavascript("seekTo($progress);", null)
    }

    private fun seekWebToEnd() {
        val context = context ?: return
        binding.c_3.c_3.backgroundTintList =
            com.valsafen.android.internal.m8.d.g(context, com.valsafen.android.internal.nd0.e.f.Xe).I0()
        binding.i.evaluateJavascript("seekToEnd();", null)
    }

    private fun updateVolumeIcon(isMute: Boolean) {
        with(binding.h_3.c_3) {
            setImageResource(com.valsafen.android.internal.od0.a.a.c(isMute))
        }
    }

    /**
     * The cookie is set before the page loads, and third-party cookies are allowed on binding.i,
     * so that the iframe's requests can carry it. Only e streams that return a non-null g() are
     * affected.
     */
    private fun setCookieForIframeStream(videoStream: k) {
        if (videoStream is e) {
            videoStream.g()?.let {
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptThirdPartyCookies(binding.i, true)
                com.valsafen.android.internal.t10.d().a(it)
            }
        }
    }

    // Shows the full controls and hides them again after a delay; not used with simple controls
    @l1
    private fun showControls() {
        if (useSimpleControls) return
        handler.removeCallbacks(hideControlsRunnable)
        // The fade waits 3000 ms and lasts 300 ms. The runnable posted for 3300 ms then sets GONE,
        // so each call restarts both timers from a fully opaque, visible state.
        binding.c_3.root.animate()
            ?.alpha(0.0f)
            ?.setDuration(300)
            ?.setStartDelay(3000)
        binding.c_3.root.visibility = View.VISIBLE
        binding.c_3.root.alpha = 1.0f
        // The pending hide is removed from the old Handler before this new one is created. Later
        // posts, including the play check in the proxy's b(), go through the new Handler.
        handler = Handler()
        handler.postDelayed(hideControlsRunnable, 3300)
    }

    private fun hideControls() {
        binding.c_3.root.visibility = View.GONE
    }

    private fun setVolumeIcon(isMute: Boolean) {
        context?.let { context ->
            context.I()?.runOnUiThread {
                updateVolumeIcon(isMute)
            }
        }
    }

    private fun setVolumeState(isMute: Boolean) {
        applyMute(isMute)
        setVolumeIcon(isMute)
    }

    /**
     * A javascript: URL runs the page's mute or unMute function without replacing the loaded page.
     */
    private fun applyMute(mute: Boolean) {
        if (mute) {
            binding.i.loadUrl("javascript:mute();")
        } else {
            binding.i.loadUrl("javascript:unMute();")
        }
    }

    /**
     * Clears both flags so that d() reports false. Page pause events and a() use this.
     */
    fun setStreamNotPlaying() {
        isPlaying = false
        streamStarted = false
    }
}
