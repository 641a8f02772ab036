/*
 * Groups integer constants into nested holder classes, none of which can be instantiated.
 * Styleable pairs an attrs array with index fields that point into it.
 */
package com.valsafen.android.internal.resources4;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final class Id {
        public static int viewId = 2131362807;

        private Id() {
        }
    }

    public static final class Attr {
        public static int attrA = 2130968578;
        public static int attrB = 2130969036;
        public static int attrC = 2130969037;
        public static int attrD = 2130969221;
        public static int attrE = 2130969717;
        public static int attrF = 2130970037;

        private Attr() {
        }
    }

    /**
     * indexB to indexF hold 0 to 4, so attrs[indexC] is 2130968578, the same value as Attr.attrA.
     * indexH and indexJ are never assigned and stay 0.
     */
    public static final class Styleable {
        public static int[] attrsI;
        public static int[] attrsG = {2130969717};
        public static int[] attrs = {16842755, 2130968578, 2130969036, 2130969037, 2130970037};
        public static int indexH;
        public static int indexJ;
        public static int indexF = 4;
        public static int indexE = 3;
        public static int indexD = 2;
        public static int indexC = 1;
        public static int indexB = 0;

        static {
            // Builds attrsI as a one-element array holding the same value as Attr.attrD.
            int[] ids = new int[1];
            attrsI = ids;
            ids[0] = 2130969221;
        }

        private Styleable() {
        }
    }
}
