/*
 * Holds the settings that a.l() applies: sizes in pixels, animator resources, backgrounds,
 * orientation and gravity. a.j() fills one from XML attributes. Other code fills one through the
 * nested builder, whose setters change the single instance that c() returns.
 */
package me.relex.circleindicator;

import com.valsafen.android.internal.n.v;

public class b {
    // Width, height and margin in pixels, -1 for the default
    int a = -1;
    int b_4 = -1;
    int c_3 = -1;
    // Select animator and optional separate deselect animator
    @com.valsafen.android.internal.n.b
    int d = c.b.o;
    @com.valsafen.android.internal.n.b
    int e = 0;
    // Selected and unselected backgrounds
    @v
    int f = c.g.t1;
    /**
     * Left at 0 by default; l() then uses the selected resource f instead.
     */
    @v
    int g_3;
    // Orientation and gravity
    int h = 0;
    int i = 17;

    /**
     * Package-private, so code outside this package must create instances through the builder.
     */
    b() {}

    public static class a {
        private final b a;

        public a() {
            a = new b();
        }

        public a a(@com.valsafen.android.internal.n.b int animatorId) {
            a.d = animatorId;
            return this;
        }

        public a b(@com.valsafen.android.internal.n.b int animatorReverseId) {
            a.e = animatorReverseId;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so later setter calls still
         * change it.
         */
        public b c() {
            return a;
        }

        public a d(@v int selectedResId) {
            a.f = selectedResId;
            return this;
        }

        public a e(@v int unselectedResId) {
            a.g_3 = unselectedResId;
            return this;
        }

        public a f(int gravity) {
            a.i = gravity;
            return this;
        }

        public a g(int height) {
            a.b_4 = height;
            return this;
        }

        public a h(int margin) {
            a.c_3 = margin;
            return this;
        }

        public a i(int orientation) {
            a.h = orientation;
            return this;
        }

        public a j(int width) {
            a.a = width;
            return this;
        }
    }
}
