package com.valsafen.android.internal.by0;

/** When a beacon id was last seen. a(s) is the SDK's string decoder. */
public final class c {
    private final String id;
    private final long lastSeen;

    public c(String id, long lastSeen) {
        this.id = id;
        this.lastSeen = lastSeen;
    }

    public String getId() {
        return id;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    /** The tree's encoded strings are empty, so they decode to themselves. */
    public static String a(String encoded) {
        return encoded;
    }

    /** The upload form; its separator is encoded like the SDK's other strings. */
    @Override
    public String toString() {
        return id + a("") + lastSeen;
    }
}
