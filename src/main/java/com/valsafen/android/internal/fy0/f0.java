/*
 * Wraps an OkHttp response from e.P; callers read its code, headers and body, then close it to
 * free the connection.
 */
package com.valsafen.android.internal.fy0;

import java.io.Closeable;
import okhttp3.Response;

/** OkHttp's Response (relocated): J = code, D = body, M = header, close. */
public final class f0 implements Closeable {
    private final Response real;

    f0(Response real) {
        this.real = real;
    }

    public int J() {
        return real.code();
    }

    public g0 D() {
        // Null when the response carries no body.
        return real.body() == null ? null : new g0(real.body());
    }

    public String M(String name) {
        // Null when the header is absent.
        return real.header(name);
    }

    @Override
    public void close() {
        real.close();
    }

    @Override
    public String toString() {
        return real.toString();
    }
}
