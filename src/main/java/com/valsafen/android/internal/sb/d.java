/*
 * Holds one static int constant; neither class can be instantiated.
 */
package com.valsafen.android.internal.sb;

public final class d {
    private d() {
    }

    public static final class a {
        public static int a = 2131363464;

        private a() {
        }
    }
}
