package com.valsafen.android.internal.logging2;

/** Log levels, from the most to the least severe. */
public enum Level {
    ERROR, WARN, INFO, DEBUG, TRACE
}
