package com.valsafen.android.internal.yx0;

/** An observation that is sent as a report; a() = its message id. */
public interface r {
    int a();
}
