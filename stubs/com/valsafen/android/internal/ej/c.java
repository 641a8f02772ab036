// Stand-in for the floor-plan SDK's location (not served): a point on a floor of the plan.
package com.valsafen.android.internal.ej;

public class c {
    public final double x;
    public final double y;
    public final String floor;

    public c(double x, double y, String floor) {
        this.x = x;
        this.y = y;
        this.floor = floor;
    }
}
