/*
 * Holds no members, and its private constructor stops any instance from being made.
 */
package com.valsafen.android.internal.util3;

public final class Utils {

  private Utils() { }

}
