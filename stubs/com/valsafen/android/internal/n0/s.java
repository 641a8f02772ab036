// Stand-in for CameraX's CameraSelector builder (camera-core is not served, the code names it
// under its relocated name): keeps the lens facing asked for.
package com.valsafen.android.internal.n0;

public final class s {
    private int lensFacing;

    public static s a() {
        return new s();
    }

    public s d(int lensFacing) {
        this.lensFacing = lensFacing;
        return this;
    }

    public s b() {
        return this;
    }
}
