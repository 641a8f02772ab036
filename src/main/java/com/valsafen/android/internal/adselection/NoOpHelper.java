/*
 * Offers a static noOp method that takes nothing and does nothing.
 */
package com.valsafen.android.internal.adselection;

public final class NoOpHelper {
  public static void noOp() {}
}
