package com.valsafen.android.internal.n11;

/** Receives error events and the lifecycle of the context they belong to. */
public interface c {
    void e(a event);

    void f(a event);

    void h(com.valsafen.android.internal.l11.c context);

    void i(com.valsafen.android.internal.l11.c context);

    void l(com.valsafen.android.internal.l11.c context);

    void m(com.valsafen.android.internal.l11.c context);

    void n(com.valsafen.android.internal.l11.c context);
}
