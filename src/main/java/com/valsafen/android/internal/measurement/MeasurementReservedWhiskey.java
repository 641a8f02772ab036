/*
 * Declares an empty final class with no declared members or behavior.
 */
package com.valsafen.android.internal.measurement;

public final class MeasurementReservedWhiskey {
}
