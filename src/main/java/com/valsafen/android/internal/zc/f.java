/*
 * Empty final class with no fields, methods or declared constructor.
 */
package com.valsafen.android.internal.zc;

public final class f {}
