/*
 * Declares the calls a logger answers; it holds no state and needs no order of calls. getName
 * returns the logger's name. The methods returning boolean take either nothing or a marker of type
 * d. The void methods take a message alone, a message with one argument, a format with two
 * arguments, a message with varargs, or a message with a Throwable, and most of these shapes also
 * appear with a leading d marker. Each shape has its own method name rather than an overload, so
 * callers choose by name.
 */
package com.valsafen.android.internal.f31;

/** The logger interface of the relocated SLF4J. */
public interface a {
    String getName();

    void B(String format, Object arg1, Object arg2);

    void d(String msg, Throwable t);

    /**
     * Marker parameters are typed as d, so only values implementing d can be passed, not every
     * org.slf4j.Marker.
     */
    void D(d marker, String msg, Throwable throwable);

    void E(String msg, Object arg);

    void A(d marker, String msg);

    void F(String msg, Object arg);

    void G(d marker, String msg, Object arg);

    void I(String format, Object arg1, Object arg2);

    boolean e();

    void l(String msg);

    void h(String msg);

    void g0(d marker, String msg);

    void j(String format, Object arg1, Object arg2);

    void m(String format, Object arg1, Object arg2);

    void t(d marker, String format, Object arg1, Object arg2);

    void L(String msg);

    void Z(d marker, String msg, Object arg);

    void u(String msg, Throwable t);

    boolean c();

    boolean H(d marker);

    void e0(String msg);

    void M(String msg);

    /**
     * The Object... forms accept any number of arguments, including none, and receive them as one
     * array.
     */
    void p(String msg, Object... args);

    void x(String msg, Throwable t);

    void y(d marker, String format, Object arg1, Object arg2);

    void z(d marker, String format, Object arg1, Object arg2);

    void R(String msg, Object... args);

    boolean g();

    void K(String msg, Object arg);

    boolean i(d marker);

    void b0(d marker, String msg, Object arg);

    void J(String msg, Object arg);

    void o(String format, Object arg1, Object arg2);

    boolean k(d marker);

    void S(d marker, String msg, Object... args);

    void Y(d marker, String msg, Object arg);

    void n(d marker, String msg, Object... args);

    boolean f();

    void q(d marker, String msg, Throwable t);

    void s(d marker, String format, Object arg1, Object arg2);

    void V(String msg, Object... args);

    void a0(String msg, Object arg);

    void w(String msg, Throwable t);

    void N(d marker, String msg);

    void W(d marker, String msg, Object... args);

    void X(String msg, Object... args);

    void i0(d marker, String msg, Throwable t);

    boolean a();

    boolean T(d marker);

    void b(String msg, Throwable t);

    void c0(d marker, String msg, Throwable throwable);

    void f0(String msg, Object... args);

    void v(d marker, String msg, Throwable t);

    boolean r(d marker);

    void U(d marker, String msg, Object... args);

    void P(d marker, String msg);

    void Q(d marker, String msg);

    void d0(d marker, String msg, Object arg);

    void h0(d marker, String format, Object arg1, Object arg2);

    void O(d marker, String msg, Object... args);
}
