// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.core.jsenv.http;

/** The HTTP client the player hands to its cachers. */
public interface HttpClientBridge {
}
