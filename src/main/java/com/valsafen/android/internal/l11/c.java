package com.valsafen.android.internal.l11;

/** The context an error dispatcher reports for. */
public class c {
}
