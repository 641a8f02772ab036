/*
 * Level numbers rise by ten from trace (0) to error (40), next to a fixed substitute logger name.
 */
package com.valsafen.android.internal.logging2;

public class LoggerConstants {

    public static final int ERROR_INT = 40;
    public static final int WARN_INT = 30;
    public static final int INFO_INT = 20;
    public static final int DEBUG_INT = 10;
    public static final int TRACE_INT = 0;
    public static final String SUBSTITUTE_LOGGER_NAME = "NA/SubstituteLogger";

}
