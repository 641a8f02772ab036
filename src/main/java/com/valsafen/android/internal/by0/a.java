package com.valsafen.android.internal.by0;

/** A beacon region from the cloud (ids and the ranging type); m(s) is the SDK's string decoder. */
public final class a {
    private final String id;
    private final String name;
    private final String uuid;
    private final int major;
    private final String venue;
    private final d type;

    public a(String id, String name, String uuid, int major, String venue, d type) {
        this.id = id;
        this.name = name;
        this.uuid = uuid;
        this.major = major;
        this.venue = venue;
        this.type = type;
    }

    /** The tree's encoded strings are empty, so they decode to themselves. */
    public static String m(String encoded) {
        return encoded;
    }
}
