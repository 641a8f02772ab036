package com.valsafen.android.internal.logging2;

public interface LoggingEvent {
    String getMessage();

    /**
     * Return the level of logging event.
     */
    Level getLevel();

    com.valsafen.android.internal.f31.d getMarker();

    String getThreadName();

    String getLoggerName();

    /**
     * Return the time in milliseconds at which the logging event was created.
     */
    long getTimeStamp();
    /**
     * Both may be null: events recorded without arguments or without a throwable leave them unset.
     */
    Object[] getArgumentArray();
    Throwable getThrowable();

}
