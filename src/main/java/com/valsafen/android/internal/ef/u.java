package com.valsafen.android.internal.ef;

/** Kermit's Severity under its relocated name, in the same order. */
public enum u {
    Verbose, Debug, Info, Warn, Error, Assert
}
