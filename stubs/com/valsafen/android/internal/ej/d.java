// Stand-in for the floor-plan SDK's location provider (not served): the view starts it with its
// events listener and stops it when released.
package com.valsafen.android.internal.ej;

public interface d {
    void a(e listener);

    void b();
}
