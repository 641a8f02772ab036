/*
 * Wraps an OkHttp Request and builds it through the nested a, whose setters each change one
 * builder and return it for chaining; b is called last to produce the d0.
 */
package com.valsafen.android.internal.fy0;

import okhttp3.Request;

/** OkHttp's Request (relocated); d0.a is its Builder. */
public final class d0 {
    public final Request real;

    d0(Request real) {
        this.real = real;
    }

    @Override
    public String toString() {
        return real.toString();
    }

    /** Request.Builder: C = url, n = header, r = post, b = build. */
    public static final class a {
        private final Request.Builder builder = new Request.Builder();

        public a C(String url) {
            builder.url(url);
            return this;
        }

        /**
         * Replaces any value already set under this header name.
         */
        public a n(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public a r(e0 body) {
            builder.post(body.real);
            return this;
        }

        /**
         * Throws when no URL was given through C.
         */
        public d0 b() {
            return new d0(builder.build());
        }
    }
}
