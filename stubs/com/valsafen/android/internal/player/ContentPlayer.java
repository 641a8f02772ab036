// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.internal.player;

/** A player of content, on the device or on a receiver. */
public interface ContentPlayer {
}
