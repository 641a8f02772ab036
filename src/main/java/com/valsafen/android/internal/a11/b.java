package com.valsafen.android.internal.a11;

/** An error reported by code, as opposed to a thrown one. */
public class b {
}
