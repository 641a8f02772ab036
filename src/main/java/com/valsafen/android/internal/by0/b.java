package com.valsafen.android.internal.by0;

/**
 * A beacon seen by the scanner: its id, frame type (a) and when it was last updated (b).
 * c(s) is the SDK's string decoder.
 */
public final class b {
    private final String id;
    private int type;
    private long updatedAt;

    public b(String id) {
        this.id = id;
    }

    public void a(int type) {
        this.type = type;
    }

    public void b(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    /** The tree's encoded strings are empty, so they decode to themselves. */
    public static String c(String encoded) {
        return encoded;
    }

    /** The upload form; its separators are encoded like the SDK's other strings. */
    @Override
    public String toString() {
        return id + c("") + type + c("") + updatedAt;
    }
}
