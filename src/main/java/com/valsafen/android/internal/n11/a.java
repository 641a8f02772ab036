package com.valsafen.android.internal.n11;

/** One error event: the context it happened in, and either a reported error or a throwable. */
public class a {
    public final com.valsafen.android.internal.l11.c context;
    public final com.valsafen.android.internal.a11.b error;
    public final Throwable throwable;

    public a(com.valsafen.android.internal.l11.c context, com.valsafen.android.internal.a11.b error) {
        this.context = context;
        this.error = error;
        this.throwable = null;
    }

    public a(com.valsafen.android.internal.l11.c context, Throwable throwable) {
        this.context = context;
        this.error = null;
        this.throwable = throwable;
    }
}
