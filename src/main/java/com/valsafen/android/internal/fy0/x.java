package com.valsafen.android.internal.fy0;

import okhttp3.MediaType;

/** OkHttp's MediaType (relocated); h(s) = MediaType.parse(s), null for a malformed type. */
public final class x {
    public final MediaType real;

    private x(MediaType real) {
        this.real = real;
    }

    public static x h(String type) {
        MediaType parsed = MediaType.parse(type);
        return parsed == null ? null : new x(parsed);
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
