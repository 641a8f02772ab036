// Stand-in for the floor-plan SDK's selection details (not served): the selected element's name
// and type.
package com.valsafen.android.internal.kj;

public class d {
    private final String name;
    private final String type;

    public d(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String d() {
        return name;
    }

    public String e() {
        return type;
    }
}
