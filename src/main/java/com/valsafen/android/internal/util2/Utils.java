/*
 * This class has no members besides a private constructor, so it cannot be instantiated from
 * outside.
 */
package com.valsafen.android.internal.util2;

public final class Utils {
  private Utils() {
  }
}
