/*
 * Holds only an empty final class; nothing in it runs.
 */
package com.valsafen.android.internal.reserved;

public final class ReservedStubG {}
