// Stand-in for the floor-plan SDK's location provider events listener (not served).
package com.valsafen.android.internal.ej;

public interface e {
    /** The provider started. */
    void a();

    /** The provider stopped. */
    void b();

    void c(String reason);

    void d(String reason);

    /** A new location. */
    void e(c location);
}
