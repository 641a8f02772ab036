// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api;

/** A player integration (cast, ads) that the player holds. */
public interface Integration {
}
