/*
 * Holds two groups of public static int constants: seventeen single values in AttrIds and, in
 * Styleables, five int arrays, each followed by small integer fields. Every AttrIds value also
 * appears in exactly one Styleables array, so a value changed in one place has to be changed in
 * the other to keep them equal. None of the fields is final, so any code can reassign them or
 * change the array contents at run time.
 */
package com.valsafen.android.internal.resources;

public final class Resources2 {

    private Resources2() {}

    public static final class AttrIds {

        private AttrIds() {}

        public static int attr0 = 2130968578;
        public static int attr1 = 2130968643;
        public static int attr2 = 2130969051;
        public static int attr3 = 2130969114;
        public static int attr4 = 2130969125;
        public static int attr5 = 2130969324;
        public static int attr6 = 2130969657;
        public static int attr7 = 2130969727;
        public static int attr8 = 2130969807;
        public static int attr9 = 2130969808;
        public static int attr10 = 2130969809;
        public static int attr11 = 2130969810;
        public static int attr12 = 2130969811;
        public static int attr13 = 2130969847;
        public static int attr14 = 2130969853;
        public static int attr15 = 2130969965;
        public static int attr16 = 2130970207;
    }

    public static final class Styleables {

        private Styleables() {}

        /**
         * Entries are in ascending numeric order, as are those of every array here. Apart from a
         * first value not in AttrIds, its entries equal attr2 through attr5 and attr8 through
         * attr13.
         */
        public static int[] styleableA = {
                16842960,
                2130969051,
                2130969114,
                2130969125,
                2130969324,
                2130969807,
                2130969808,
                2130969809,
                2130969810,
                2130969811,
                2130969847
        };
        public static int flagA = 1;

        /**
         * Holds attr1 and attr7, after two values that are not in AttrIds.
         */
        public static int[] styleableM = {
                16842755,
                16843245,
                2130968643,
                2130969727
        };
        public static int valueB = 0;
        public static int flagB = 2;

        /**
         * Holds attr0, attr6 and attr16, after one value that is not in AttrIds.
         */
        public static int[] styleableR = {
                16844014,
                2130968578,
                2130969657,
                2130970207,
        };
        public static int valueC = 1;
        public static int valueD = 2;
        public static int valueE = 3;
        public static int valueF = 4;
        public static int valueG = 5;
        public static int valueH = 6;
        public static int valueI = 7;
        public static int valueJ = 8;
        public static int valueK = 9;
        public static int valueL = 10;

        public static int[] styleableW = {
                2130969965
        };
        public static int valueN = 0;
        public static int optionO = 1;
        public static int optionP = 2;
        public static int optionQ = 3;

        /**
         * Its second entry, 16842960, is also the first entry of styleableA, the only value shared
         * by two arrays; the last entry equals attr14.
         */
        public static int[] styleableY = {
                16842753,
                16842960,
                2130969853,
        };
        public static int valueS = 0;
        public static int optionT = 1;
        public static int optionU = 2;
        public static int optionV = 3;
        public static int valueX = 0;

        public static int valueZ = 0;
    }
}
