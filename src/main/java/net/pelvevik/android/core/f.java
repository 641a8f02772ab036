package net.pelvevik.android.core;

/** The service's string decoder. The tree's encoded strings are empty, so they decode to themselves. */
final class f {
    private f() {
    }

    static String g(String encoded) {
        return encoded;
    }
}
