// Stand-in for the video player SDK (not served): only the members the project calls.
package com.valsafen.android.api.cast.chromecast;

public final class CastError {
    private final String description;

    public CastError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
