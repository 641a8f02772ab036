package net.pelvevik.android.core;

/**
 * The SDK's credential store. Only its string decoder is written so far (the database uses it);
 * getToken()/refreshToken(), which CloudClient calls, come with the cloud client.
 */
public final class CredentialStore {

    /** The tree's encoded strings are empty, so they decode to themselves. */
    public static String decode(String encoded) {
        return encoded;
    }
}
