// Stand-in for the video-call SDK's connection (com.opentok.android.Connection): one participant
// in a session, with the data its token carries. See Session.
package com.opentok.android;

public class Connection {
    private final String connectionId;
    private final String data;

    Connection(String connectionId, String data) {
        this.connectionId = connectionId;
        this.data = data;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public String getData() {
        return data;
    }
}
