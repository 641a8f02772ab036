// Stand-in for the video-call SDK's error (com.opentok.android.OpentokError). See Session.
package com.opentok.android;

public class OpentokError {
    private final String message;

    OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
