package com.valsafen.android.internal.fy0;

import okhttp3.OkHttpClient;

/** OkHttp's OkHttpClient (relocated): c(request) = newCall; b0.a is its Builder (f = build). */
public final class b0 {
    private final OkHttpClient real;

    b0(OkHttpClient real) {
        this.real = real;
    }

    public e c(d0 request) {
        return new e(real.newCall(request.real));
    }

    public static final class a {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public b0 f() {
            return new b0(builder.build());
        }
    }
}
