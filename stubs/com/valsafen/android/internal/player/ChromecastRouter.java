// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.player;

/** Routes the player between the device and a Chromecast receiver. */
public interface ChromecastRouter {
}
