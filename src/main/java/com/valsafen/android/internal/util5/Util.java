/*
 * Uninstantiable holder with a private constructor and no other members.
 */
package com.valsafen.android.internal.util5;

public final class Util {

  private Util() {
  }
}
