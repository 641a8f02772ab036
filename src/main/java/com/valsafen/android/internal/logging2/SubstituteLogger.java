/*
 * Implements f31.a without writing any output: each call becomes a new MutableLoggingEvent placed
 * in the queue supplied at construction. Every public logging method fixes one level and hands its
 * marker, message and arguments to one of four helpers, which sort out the argument array and
 * throwable before recordEvent stamps the time, thread and logger details. Every boolean method
 * returns ENABLED, which is true, so nothing is filtered by level or marker. The queue is stored
 * by reference, so events go straight into the caller's queue.
 */
package com.valsafen.android.internal.logging2;

import com.valsafen.android.internal.f31.d;
import com.valsafen.android.internal.h31.f;
import com.valsafen.android.internal.h31.k;

import java.util.Queue;

/**
 * Logger that records every call as an event in a queue.
 */
public class SubstituteLogger implements com.valsafen.android.internal.f31.a {

    /**
     * Read once from the logger in the constructor; getName and every recorded event use this
     * copy.
     */
    String name;
    k logger;
    /**
     * Events are added in call order; if the queue has a capacity limit, Queue.add throws
     * IllegalStateException when it is full.
     */
    Queue<MutableLoggingEvent> eventQueue;

    /**
     * Returned by every boolean check, whatever marker is given.
     */
    final static boolean ENABLED = true;

    /**
     * logger must be non-null, since getName is called on it at once; a null throws
     * NullPointerException.
     */
    public SubstituteLogger(k logger, Queue<MutableLoggingEvent> queue) {
        this.logger = logger;
        this.name = logger.getName();
        this.eventQueue = queue;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Central step for all logging methods: the timestamp comes from System.currentTimeMillis at
     * record time and the thread name from the calling thread, so both describe the moment and
     * thread of the logging call.
     */
    private void recordEvent(Level level, d marker, String format,
                             Object[] argArray, Throwable throwable) {
        MutableLoggingEvent loggingEvent = new MutableLoggingEvent();
        loggingEvent.setTimeStamp(System.currentTimeMillis());
        loggingEvent.setLevel(level);
        loggingEvent.setLogger(logger);
        loggingEvent.setLoggerName(name);

        loggingEvent.setMarker(marker);
        loggingEvent.setMessage(format);
        loggingEvent.setThreadName(Thread.currentThread().getName());

        loggingEvent.setArgumentArray(argArray);
        loggingEvent.setThrowable(throwable);

        eventQueue.add(loggingEvent);
    }

    /**
     * A Throwable in the second slot is split out. With arg1 "id" and arg2 an IOException, the
     * event gets arguments ["id"] and that exception; with arg2 "ok" it gets ["id", "ok"] and no
     * throwable. A null arg2 fails instanceof, so it stays an argument.
     */
    private void recordPair(Level level, d marker, String format, Object arg1, Object arg2) {
        if (arg2 instanceof Throwable) {
            recordEvent(level, marker, format, new Object[]{arg1}, (Throwable) arg2);
        } else {
            recordEvent(level, marker, format, new Object[]{arg1, arg2}, null);
        }
    }

    /**
     * If f.k yields a non-null Throwable, the event takes the array returned by f.s together with
     * that throwable; otherwise args is stored unchanged with no throwable.
     */
    private void recordArgs(Level level, d marker, String msg, Object[] args) {
        final Throwable throwableCandidate = f.k(args);
        if (throwableCandidate != null) {
            final Object[] trimmedCopy = f.s(args);
            recordEvent(level, marker, msg, trimmedCopy, throwableCandidate);
        } else {
            recordEvent(level, marker, msg, args, null);
        }
    }

    /**
     * Arguments are left null rather than an empty array; the no-argument message methods also
     * come here with a null throwable.
     */
    private void recordThrowable(Level level, d marker, String msg, Throwable throwable) {
        recordEvent(level, marker, msg, null, throwable);
    }

    /**
     * Unlike recordPair, a Throwable passed as the single argument stays in the argument array,
     * and the event's throwable remains null.
     */
    private void recordSingle(Level level, d marker, String msg, Object arg1) {
        recordEvent(level, marker, msg, new Object[]{arg1}, null);
    }

    /**
     * Each public method below maps to one level and picks a helper by its parameters: two Objects
     * go to recordPair, varargs to recordArgs, a Throwable to recordThrowable, one Object to
     * recordSingle, and a bare message to recordThrowable with null.
     */
    @Override
    public void B(String format, Object arg1, Object arg2) {
        recordPair(Level.INFO, null, format, arg1, arg2);
    }

    @Override
    public void d(String msg, Throwable t) {
        recordThrowable(Level.DEBUG, null, msg, t);
    }

    @Override
    public void D(d marker, String msg, Throwable throwable) {
        recordThrowable(Level.WARN, marker, msg, throwable);
    }

    @Override
    public void E(String msg, Object arg) {
        recordSingle(Level.INFO, null, msg, arg);
    }

    /**
     * Takes only a marker and a message, recorded at ERROR.
     */
    @Override
    public void A(d marker, String msg) {
        recordThrowable(Level.ERROR, marker, msg, null);
    }

    @Override
    public void F(String msg, Object arg) {
        recordSingle(Level.WARN, null, msg, arg);
    }

    @Override
    public void G(d marker, String msg, Object arg) {
        recordSingle(Level.WARN, marker, msg, arg);
    }

    @Override
    public void I(String format, Object arg1, Object arg2) {
        recordPair(Level.ERROR, null, format, arg1, arg2);
    }

    /**
     * Always true; no level is ever reported as disabled.
     */
    @Override
    public boolean e() {
        return ENABLED;
    }

    @Override
    public void l(String msg) {
        recordThrowable(Level.ERROR, null, msg, null);
    }

    @Override
    public void h(String msg) {
        recordThrowable(Level.DEBUG, null, msg, null);
    }

    @Override
    public void g0(d marker, String msg) {
        recordThrowable(Level.TRACE, marker, msg, null);
    }

    @Override
    public void j(String format, Object arg1, Object arg2) {
        recordPair(Level.DEBUG, null, format, arg1, arg2);
    }

    @Override
    public void m(String format, Object arg1, Object arg2) {
        recordPair(Level.TRACE, null, format, arg1, arg2);
    }

    @Override
    public void t(d marker, String format, Object arg1, Object arg2) {
        recordPair(Level.TRACE, marker, format, arg1, arg2);
    }

    @Override
    public void L(String msg) {
        recordThrowable(Level.INFO, null, msg, null);
    }

    @Override
    public void Z(d marker, String msg, Object arg) {
        recordSingle(Level.INFO, marker, msg, arg);
    }

    @Override
    public void u(String msg, Throwable t) {
        recordThrowable(Level.INFO, null, msg, t);
    }

    @Override
    public boolean c() {
        return ENABLED;
    }

    /**
     * The marker is ignored, and the result is true for any marker, including null.
     */
    @Override
    public boolean H(d marker) {
        return ENABLED;
    }

    @Override
    public void e0(String msg) {
        recordThrowable(Level.WARN, null, msg, null);
    }

    @Override
    public void M(String msg) {
        recordThrowable(Level.TRACE, null, msg, null);
    }

    /**
     * Varargs at ERROR; recordArgs decides through f.k whether part of args becomes the throwable.
     */
    @Override
    public void p(String msg, Object... args) {
        recordArgs(Level.ERROR, null, msg, args);
    }

    @Override
    public void x(String msg, Throwable t) {
        recordThrowable(Level.TRACE, null, msg, t);
    }

    @Override
    public void y(d marker, String format, Object arg1, Object arg2) {
        recordPair(Level.WARN, marker, format, arg1, arg2);
    }

    @Override
    public void z(d marker, String format, Object arg1, Object arg2) {
        recordPair(Level.INFO, marker, format, arg1, arg2);
    }

    @Override
    public void R(String msg, Object... args) {
        recordArgs(Level.WARN, null, msg, args);
    }

    @Override
    public boolean g() {
        return ENABLED;
    }

    @Override
    public void K(String msg, Object arg) {
        recordSingle(Level.ERROR, null, msg, arg);
    }

    @Override
    public boolean i(d marker) {
        return ENABLED;
    }

    @Override
    public void b0(d marker, String msg, Object arg) {
        recordSingle(Level.DEBUG, marker, msg, arg);
    }

    @Override
    public void J(String msg, Object arg) {
        recordSingle(Level.DEBUG, null, msg, arg);
    }

    @Override
    public void o(String format, Object arg1, Object arg2) {
        recordPair(Level.WARN, null, format, arg1, arg2);
    }

    @Override
    public boolean k(d marker) {
        return ENABLED;
    }

    @Override
    public void S(d marker, String msg, Object... args) {
        recordArgs(Level.WARN, marker, msg, args);
    }

    @Override
    public void Y(d marker, String msg, Object arg) {
        recordSingle(Level.TRACE, marker, msg, arg);
    }

    @Override
    public void n(d marker, String msg, Object... args) {
        recordArgs(Level.ERROR, marker, msg, args);
    }

    @Override
    public boolean f() {
        return ENABLED;
    }

    @Override
    public void q(d marker, String msg, Throwable t) {
        recordThrowable(Level.DEBUG, marker, msg, t);
    }

    @Override
    public void s(d marker, String format, Object arg1, Object arg2) {
        recordPair(Level.DEBUG, marker, format, arg1, arg2);
    }

    @Override
    public void V(String msg, Object... args) {
        recordArgs(Level.DEBUG, null, msg, args);
    }

    @Override
    public void a0(String msg, Object arg) {
        recordSingle(Level.TRACE, null, msg, arg);
    }

    @Override
    public void w(String msg, Throwable t) {
        recordThrowable(Level.WARN, null, msg, t);
    }

    /**
     * Marker and message with no arguments, recorded at DEBUG with a null throwable.
     */
    @Override
    public void N(d marker, String msg) {
        recordThrowable(Level.DEBUG, marker, msg, null);
    }

    @Override
    public void W(d marker, String msg, Object... args) {
        recordArgs(Level.DEBUG, marker, msg, args);
    }

    @Override
    public void X(String msg, Object... args) {
        recordArgs(Level.TRACE, null, msg, args);
    }

    @Override
    public void i0(d marker, String msg, Throwable t) {
        recordThrowable(Level.ERROR, marker, msg, t);
    }

    @Override
    public boolean a() {
        return ENABLED;
    }

    @Override
    public boolean T(d marker) {
        return ENABLED;
    }

    /**
     * ERROR with a throwable and no arguments; a null t gives the same event as l(msg).
     */
    @Override
    public void b(String msg, Throwable t) {
        recordThrowable(Level.ERROR, null, msg, t);
    }

    @Override
    public void c0(d marker, String msg, Throwable throwable) {
        recordThrowable(Level.INFO, marker, msg, throwable);
    }

    @Override
    public void f0(String msg, Object... args) {
        recordArgs(Level.INFO, null, msg, args);
    }

    @Override
    public void v(d marker, String msg, Throwable t) {
        recordThrowable(Level.TRACE, marker, msg, t);
    }

    @Override
    public boolean r(d marker) {
        return ENABLED;
    }

    @Override
    public void U(d marker, String msg, Object... args) {
        recordArgs(Level.TRACE, marker, msg, args);
    }

    @Override
    public void P(d marker, String msg) {
        recordThrowable(Level.INFO, marker, msg, null);
    }

    @Override
    public void Q(d marker, String msg) {
        recordThrowable(Level.WARN, marker, msg, null);
    }

    /**
     * ERROR with a marker and one argument; a Throwable argument is not split out.
     */
    @Override
    public void d0(d marker, String msg, Object arg) {
        recordSingle(Level.ERROR, marker, msg, arg);
    }

    @Override
    public void h0(d marker, String format, Object arg1, Object arg2) {
        recordPair(Level.ERROR, marker, format, arg1, arg2);
    }

    /**
     * Last of the varargs forms: INFO with a marker, with arguments handled as in p.
     */
    @Override
    public void O(d marker, String msg, Object... args) {
        recordArgs(Level.INFO, marker, msg, args);
    }
}
