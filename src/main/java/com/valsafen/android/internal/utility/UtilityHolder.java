/*
 * Non-instantiable final class whose only constructor is private; it declares nothing else.
 */
package com.valsafen.android.internal.utility;

public final class UtilityHolder {
  private UtilityHolder() {
  }
}
