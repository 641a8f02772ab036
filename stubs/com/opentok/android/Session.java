// Stand-in for the video-call SDK's session (com.opentok.android.Session, Vonage Video API), which
// is not served. There is no media server: the sessions of one process that connect to the same
// session id meet in an in-process room, see each other's connections and published streams, and
// hear on the main thread when others join and leave. A token names its session and carries its
// connection's data ("T1==" + Base64 of "session_id=...&nonce=...&connection_data=...").
package com.opentok.android;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Session {
    /** What happens to the session and the streams published in it. */
    public interface SessionListener {
        void onConnected(Session session);
        void onDisconnected(Session session);
        void onStreamReceived(Session session, Stream stream);
        void onStreamDropped(Session session, Stream stream);
        void onError(Session session, OpentokError error);
    }

    /** The other participants that connect and leave. */
    public interface ConnectionListener {
        void onConnectionCreated(Session session, Connection connection);
        void onConnectionDestroyed(Session session, Connection connection);
    }

    private static final Map<String, List<Session>> ROOMS = new HashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String sessionId;
    private SessionListener sessionListener;
    private ConnectionListener connectionListener;
    private Connection connection;
    private final List<Stream> published = new ArrayList<>();

    public Session(Context context, String apiKey, String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Connection getConnection() {
        return connection;
    }

    public void setSessionListener(SessionListener listener) {
        sessionListener = listener;
    }

    public void setConnectionListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    public void connect(String token) {
        Uri fields;
        try {
            String decoded = new String(Base64.decode(token.substring(token.indexOf("==") + 2), Base64.DEFAULT), StandardCharsets.UTF_8);
            fields = Uri.parse("?" + decoded);
        } catch (RuntimeException invalid) {
            fields = null;
        }
        if (fields == null || !sessionId.equals(fields.getQueryParameter("session_id"))) {
            post(() -> { if (sessionListener != null) sessionListener.onError(this, new OpentokError("Invalid token for session " + sessionId)); });
            return;
        }
        String data = fields.getQueryParameter("connection_data");
        List<Session> others;
        synchronized (ROOMS) {
            if (connection != null) return;
            connection = new Connection(UUID.randomUUID().toString(), data == null ? "" : data);
            List<Session> room = ROOMS.computeIfAbsent(sessionId, id -> new ArrayList<>());
            others = new ArrayList<>(room);
            room.add(this);
        }
        Connection joined = connection;
        for (Session other : others) {
            other.post(() -> { if (other.connectionListener != null) other.connectionListener.onConnectionCreated(other, joined); });
        }
        post(() -> {
            if (connectionListener != null) for (Session other : others) connectionListener.onConnectionCreated(this, other.connection);
            if (sessionListener != null) {
                sessionListener.onConnected(this);
                for (Session other : others) for (Stream stream : other.published) sessionListener.onStreamReceived(this, stream);
            }
        });
    }

    public void disconnect() {
        List<Session> others;
        Connection left = connection;
        List<Stream> dropped = new ArrayList<>(published);
        synchronized (ROOMS) {
            if (left == null) return;
            List<Session> room = ROOMS.get(sessionId);
            room.remove(this);
            others = new ArrayList<>(room);
            connection = null;
            published.clear();
        }
        for (Session other : others) {
            other.post(() -> {
                if (other.sessionListener != null) for (Stream stream : dropped) other.sessionListener.onStreamDropped(other, stream);
                if (other.connectionListener != null) other.connectionListener.onConnectionDestroyed(other, left);
            });
        }
        post(() -> { if (sessionListener != null) sessionListener.onDisconnected(this); });
    }

    /** Publishes [publisher]'s camera and microphone as a stream the others receive. */
    public void publish(Publisher publisher) {
        List<Session> others;
        Stream stream;
        synchronized (ROOMS) {
            if (connection == null) return;
            stream = new Stream(UUID.randomUUID().toString(), connection, publisher.getPublishAudio(), publisher.getPublishVideo());
            published.add(stream);
            publisher.setStream(stream);
            others = new ArrayList<>(ROOMS.get(sessionId));
            others.remove(this);
        }
        for (Session other : others) {
            other.post(() -> { if (other.sessionListener != null) other.sessionListener.onStreamReceived(other, stream); });
        }
    }

    /** Starts receiving [subscriber]'s stream; no media flows here, so nothing more happens. */
    public void subscribe(Subscriber subscriber) {
    }

    public void unsubscribe(Subscriber subscriber) {
    }

    /** The app went to the background; media keeps its state here. */
    public void onPause() {
    }

    public void onResume() {
    }

    private void post(Runnable callback) {
        MAIN.post(callback);
    }
}
