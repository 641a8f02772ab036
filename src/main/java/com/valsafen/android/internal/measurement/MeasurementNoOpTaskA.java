/*
 * Declares a class whose static run method returns immediately without doing anything.
 */
package com.valsafen.android.internal.measurement;

public final class MeasurementNoOpTaskA {
  public static void run() {}
}
