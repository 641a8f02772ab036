package com.valsafen.android.internal.od0

import android.content.Context
import android.text.TextUtils
import com.dravono.apps.android.R
import com.valsafen.android.internal.j30.d
import com.valsafen.android.internal.j30.e
import com.valsafen.android.internal.j30.n

/**
 * Writes the player page for a stream: a video element, or the video site's page in a frame, and
 * the functions the player view calls (playVideo, pauseVideo, seekTo, seekToEnd, mute, unMute,
 * fullscreen, exitFullscreen). The page reports the video's events to PlayerProxy.
 */
class z(private val context: Context) {

    /** The page's HTML ([f]), the picture shown before it plays ([g]) and its history URL ([h]). */
    class Page(private val html: String, private val poster: String?, private val historyUrl: String?) {
        fun f(): String = html

        fun g(): String? = poster

        fun h(): String? = historyUrl
    }

    fun b(stream: d, simpleControls: Boolean): Page {
        val source = TextUtils.htmlEncode(stream.url)
        val media = if (stream is e) {
            "<iframe id=\"frame\" src=\"$source\" allow=\"autoplay; fullscreen\" allowfullscreen></iframe>"
        } else {
            "<video id=\"video\" src=\"$source\" playsinline preload=\"metadata\"" +
                (if (simpleControls) " muted loop" else "") + ">" +
                TextUtils.htmlEncode(context.getString(R.string.player_unsupported)) + "</video>"
        }
        val html = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">" +
            "<style>html,body{margin:0;height:100%;background:#000}video,iframe{width:100%;height:100%;border:0}</style>" +
            "</head><body>$media<script>$SCRIPT</script></body></html>"
        return Page(html, if (stream is e || stream is n) null else stream.url, stream.url)
    }

    private companion object {
        /** The page's side: video events to PlayerProxy, and the functions the player view calls. */
        const val SCRIPT = """
var v = document.getElementById('video');
if (v) {
  v.addEventListener('loadedmetadata', function () { PlayerProxy.onMetadata(isFinite(v.duration) ? Math.floor(v.duration) : 0, !isFinite(v.duration)); });
  v.addEventListener('play', function () { PlayerProxy.onPlay(); });
  v.addEventListener('pause', function () { if (!v.ended) PlayerProxy.onPause(); });
  v.addEventListener('ended', function () { PlayerProxy.onEnded(); });
  v.addEventListener('timeupdate', function () { PlayerProxy.onProgress(Math.floor(v.currentTime)); });
  v.addEventListener('error', function () { PlayerProxy.onError(); });
}
function playVideo(muted) { if (v) { v.muted = muted == 1; v.play(); } }
function pauseVideo() { if (v) v.pause(); }
function seekTo(percent) { if (v && isFinite(v.duration)) v.currentTime = v.duration * percent / 100; }
function seekToEnd() { if (v && v.seekable.length) v.currentTime = v.seekable.end(v.seekable.length - 1); }
function mute() { if (v) v.muted = true; }
function unMute() { if (v) v.muted = false; }
function fullscreen() { var m = v || document.getElementById('frame'); if (m.requestFullscreen) m.requestFullscreen(); }
function exitFullscreen() { if (document.fullscreenElement) document.exitFullscreen(); }
"""
    }
}
