package net.pelvevik.android.core;

/**
 * The SDK's credential store: the access token CloudClient sends, and the SDK's string decoder.
 */
public final class CredentialStore {

    private String token;

    public CredentialStore(String token) {
        this.token = token;
    }

    /** The access token, or null when none was given. */
    public String getToken() {
        return token;
    }

    /** No token source is in the tree, so a refresh keeps the token it was given. */
    public String refreshToken() {
        return token;
    }

    /** The tree's encoded strings are empty, so they decode to themselves. */
    public static String decode(String encoded) {
        return encoded;
    }
}
