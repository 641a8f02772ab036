// Stand-in for the video-call SDK's subscriber (com.opentok.android.Subscriber): another
// participant's stream as this device receives it. No media arrives: its view is a plain dark view.
// See Session.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class Subscriber {
    private final Stream stream;
    private final View view;
    private boolean subscribeToVideo = true;

    public Subscriber(Context context, Stream stream) {
        this.stream = stream;
        view = new View(context);
        view.setBackgroundColor(Color.DKGRAY);
    }

    public Stream getStream() {
        return stream;
    }

    public View getView() {
        return view;
    }

    public boolean getSubscribeToVideo() {
        return subscribeToVideo;
    }

    public void setSubscribeToVideo(boolean subscribeToVideo) {
        this.subscribeToVideo = subscribeToVideo;
    }
}
