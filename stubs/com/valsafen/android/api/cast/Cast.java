// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.cast;

/** The player's cast API. */
public interface Cast {
}
