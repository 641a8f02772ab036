/*
 * Mutable LoggingEvent whose getters return exactly what the matching setter stored, with no
 * checks or copying, so unset fields read as null, or 0 for the timestamp. SubstituteLogger fills
 * a new instance for each logging call and adds it to its queue. The fields are package-private,
 * so code in this package can also write them without the setters.
 */
package com.valsafen.android.internal.logging2;

import com.valsafen.android.internal.h31.k;

public class MutableLoggingEvent implements LoggingEvent {

    Level level;
    String loggerName;
    /**
     * Kept beside loggerName and exposed only through getLogger, which LoggingEvent itself does
     * not declare.
     */
    k logger;
    com.valsafen.android.internal.f31.d marker;
    String message;
    String threadName;
    long timeStamp;
    Object[] argumentArray;
    Throwable throwable;

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String getLoggerName() {
        return loggerName;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }

    @Override
    public Object[] getArgumentArray() {
        return argumentArray;
    }

    @Override
    public Level getLevel() {
        return level;
    }

    @Override
    public com.valsafen.android.internal.f31.d getMarker() {
        return marker;
    }

    @Override
    public String getThreadName() {
        return threadName;
    }

    @Override
    public long getTimeStamp() {
        return timeStamp;
    }

    public k getLogger() {
        return logger;
    }

    /**
     * Stores the caller's array itself, so later writes to that array show up in getArgumentArray.
     */
    public void setArgumentArray(Object[] argumentArray) {
        this.argumentArray = argumentArray;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public void setLogger(k logger) {
        this.logger = logger;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    public void setMarker(com.valsafen.android.internal.f31.d marker) {
        this.marker = marker;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
