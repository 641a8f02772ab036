// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.error;

public enum ErrorCode {
    CACHE_SOURCE_ERROR, NETWORK_ERROR
}
