// Stand-in for the video-call SDK's stream (com.opentok.android.Stream): what one connection
// publishes, with audio, video or both. See Session.
package com.opentok.android;

public class Stream {
    private final String streamId;
    private final Connection connection;
    private final boolean hasAudio;
    private final boolean hasVideo;

    Stream(String streamId, Connection connection, boolean hasAudio, boolean hasVideo) {
        this.streamId = streamId;
        this.connection = connection;
        this.hasAudio = hasAudio;
        this.hasVideo = hasVideo;
    }

    public String getStreamId() {
        return streamId;
    }

    public Connection getConnection() {
        return connection;
    }

    public boolean hasAudio() {
        return hasAudio;
    }

    public boolean hasVideo() {
        return hasVideo;
    }
}
