// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.cast.chromecast;

public interface ChromecastConnectionCallback {
}
