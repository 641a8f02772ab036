/*
 * Groups integer constants into non-instantiable nested classes for colors, attributes, a view id,
 * and a styleable attrs array with index fields into it. Every field is public static and not
 * final, so code elsewhere can reassign it.
 */
package com.valsafen.android.internal.theme;

public final class ThemeResources {

    private ThemeResources() {
    }

    public static final class Color {
        public static int colorA = 2131165406;
        public static int colorC = 2131165408;
        public static int colorB = 2131165407;
        public static int colorF = 2131165424;
        public static int colorE = 2131165423;
        public static int colorD = 2131165422;

        private Color() {
        }
    }

    public static final class Attr {
        public static int attrH = 2130969848;
        public static int attrG = 2130969841;
        public static int attrJ = 2130969963;
        public static int attrI = 2130969939;
        public static int attrF = 2130969328;
        public static int attrE = 2130969158;
        public static int attrD = 2130969157;
        public static int attrC = 2130969156;
        public static int attrB = 2130969155;
        public static int attrA = 2130969154;

        private Attr() {
        }
    }

    // The index fields are positions within attrs.
    public static final class Styleable {
        public static int indexI;
        public static int indexJ;
        public static int indexK;
        public static int indexL;
        public static int indexH;
        public static int indexG;
        public static int indexF;
        public static int indexE;
        public static int indexD;
        public static int indexC;
        public static int indexB;
        /**
         * The array has twelve entries, so valid indexes run 0 to 11. Entries 3 through 11 equal
         * Attr.attrA to attrF, then attrH, attrI and attrJ, in that order. Attr.attrG does not
         * appear in the array.
         */
        public static int[] attrs = {16842948, 16842987, 16842993, 2130969154, 2130969155, 2130969156, 2130969157, 2130969158, 2130969328, 2130969848, 2130969939, 2130969963};
        public static int indexM = 11;

        private Styleable() {
        }

        static {
            // This block runs after the field initializers above it, so indexC to indexL become 1
            // to 10 while indexB is never set and keeps 0. For example, attrs[indexL] is
            // attrs[10], which equals Attr.attrI.
            indexC = 1;
            indexD = 2;
            indexE = 3;
            indexF = 4;
            indexG = 5;
            indexH = 6;
            indexI = 7;
            indexJ = 8;
            indexK = 9;
            indexL = 10;
        }
    }

    public static final class Id {
        public static int viewId = 2131362579;

        private Id() {
        }
    }
}
