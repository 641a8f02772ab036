/*
 * Groups int constants by kind into nested holder classes that nothing can instantiate, so callers
 * read the static fields directly. In the styleable section, each int array is followed by index
 * fields that name positions inside it. Every AttrIds value also appears in one of those arrays.
 * The fields are not final, so they are not compile-time constants: readers load the current value
 * at run time instead of having it inlined.
 */
package com.valsafen.android.internal.la;

public final class ResourceIds {

    /**
     * Holds 28 view ids, viewId0 through viewId27, in ascending value order; like every holder
     * here, it ends with a private constructor that blocks instantiation.
     */
    public static final class ViewIds {
        public static int viewId0 = 2131361990;
        public static int viewId1 = 2131361997;
        public static int viewId2 = 2131361998;
        public static int viewId3 = 2131362008;
        public static int viewId4 = 2131362010;
        public static int viewId5 = 2131362052;
        public static int viewId6 = 2131362092;
        public static int viewId7 = 2131362172;
        public static int viewId8 = 2131362450;
        public static int viewId9 = 2131362515;
        public static int viewId10 = 2131362520;
        public static int viewId11 = 2131362553;
        public static int viewId12 = 2131362576;
        public static int viewId13 = 2131362639;
        public static int viewId14 = 2131362640;
        public static int viewId15 = 2131362855;
        public static int viewId16 = 2131362860;
        public static int viewId17 = 2131362861;
        public static int viewId18 = 2131362862;
        public static int viewId19 = 2131363038;
        public static int viewId20 = 2131363039;
        public static int viewId21 = 2131363255;
        public static int viewId22 = 2131363256;
        public static int viewId23 = 2131363257;
        public static int viewId24 = 2131363264;
        public static int viewId25 = 2131363265;
        public static int viewId26 = 2131363312;
        public static int viewId27 = 2131363325;

        private ViewIds() {}
    }

    /**
     * Seven style ids: styleId0 to styleId4 are consecutive values, and styleId5 and styleId6 are
     * consecutive in a later range.
     */
    public static final class StyleIds {
        public static int styleId0 = 2132083237;
        public static int styleId1 = 2132083238;
        public static int styleId2 = 2132083239;
        public static int styleId3 = 2132083240;
        public static int styleId4 = 2132083241;
        public static int styleId5 = 2132083620;
        public static int styleId6 = 2132083621;

        private StyleIds() {}
    }

    /**
     * Index fields number the positions of the array just above them from 0, but their names keep
     * counting across arrays, so styleableIndex5 means position 0 of styleableArray1. Inserting or
     * reordering array entries without updating the matching index fields makes lookups read the
     * wrong slot.
     */
    public static final class StyleableIds {
        /**
         * Five entries, addressed by styleableIndex0 to styleableIndex4; for example,
         * styleableIndex3 = 3 selects 2130968628, the same value as AttrIds.attrId0.
         */
        public static int[] styleableArray0 = {16843173, 16843551, 16844359, 2130968628, 2130969317};
        /**
         * Has no initializer, so Java gives it the default 0, the first position of
         * styleableArray0; the same holds for styleableIndex5, 12, 22 and 34.
         */
        public static int styleableIndex0;
        public static int styleableIndex1 = 1;
        public static int styleableIndex2 = 2;
        public static int styleableIndex3 = 3;
        public static int styleableIndex4 = 4;

        /**
         * Seven entries, addressed by styleableIndex5 to styleableIndex11; the first six equal
         * attrId2 through attrId7, and the last, 2130969210, has no AttrIds counterpart.
         */
        public static int[] styleableArray1 = {2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210};
        public static int styleableIndex5;
        public static int styleableIndex6 = 1;
        public static int styleableIndex7 = 2;
        public static int styleableIndex8 = 3;
        public static int styleableIndex9 = 4;
        public static int styleableIndex10 = 5;
        public static int styleableIndex11 = 6;

        /**
         * Ten entries, addressed by styleableIndex12 to styleableIndex21; styleableIndex17 = 5
         * selects 2130969202, which is attrId1, and positions 6 to 9 hold attrId8 through
         * attrId11.
         */
        public static int[] styleableArray2 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969202, 2130969211, 2130969212,
                2130969213, 2130970186};
        public static int styleableIndex12;
        public static int styleableIndex13 = 1;
        public static int styleableIndex14 = 2;
        public static int styleableIndex15 = 3;
        public static int styleableIndex16 = 4;
        public static int styleableIndex17 = 5;
        public static int styleableIndex18 = 6;
        public static int styleableIndex19 = 7;
        public static int styleableIndex20 = 8;
        public static int styleableIndex21 = 9;

        /**
         * Twelve entries, addressed by styleableIndex22 to styleableIndex33, so styleableIndex33 =
         * 11 is the last valid position.
         */
        public static int[] styleableArray3 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275,
                16844048, 16844049, 16844050, 16844051};
        public static int styleableIndex22;
        public static int styleableIndex23 = 1;
        public static int styleableIndex24 = 2;
        public static int styleableIndex25 = 3;
        public static int styleableIndex26 = 4;
        public static int styleableIndex27 = 5;
        public static int styleableIndex28 = 6;
        public static int styleableIndex29 = 7;
        public static int styleableIndex30 = 8;
        public static int styleableIndex31 = 9;
        public static int styleableIndex32 = 10;
        public static int styleableIndex33 = 11;

        /**
         * Two entries, at styleableIndex34 (position 0) and styleableIndex35 (position 1); the
         * first value also opens styleableArray0.
         */
        public static int[] styleableArray4 = {16843173, 16844052};
        public static int styleableIndex34;
        public static int styleableIndex35 = 1;

        private StyleableIds() {}
    }

    /**
     * Six raw ids with consecutive values.
     */
    public static final class RawIds {
        public static int rawId0 = 2131558838;
        public static int rawId1 = 2131558839;
        public static int rawId2 = 2131558840;
        public static int rawId3 = 2131558841;
        public static int rawId4 = 2131558842;
        public static int rawId5 = 2131558843;

        private RawIds() {}
    }

    public static final class StringIds {
        public static int stringId0 = 2132018614;

        private StringIds() {}
    }

    /**
     * Twenty-two dimension ids in two consecutive runs: dimenId0 to dimenId6, then dimenId7 to
     * dimenId21.
     */
    public static final class DimenIds {
        public static int dimenId0 = 2131165319;
        public static int dimenId1 = 2131165320;
        public static int dimenId2 = 2131165321;
        public static int dimenId3 = 2131165322;
        public static int dimenId4 = 2131165323;
        public static int dimenId5 = 2131165324;
        public static int dimenId6 = 2131165325;
        public static int dimenId7 = 2131166088;
        public static int dimenId8 = 2131166089;
        public static int dimenId9 = 2131166090;
        public static int dimenId10 = 2131166091;
        public static int dimenId11 = 2131166092;
        public static int dimenId12 = 2131166093;
        public static int dimenId13 = 2131166094;
        public static int dimenId14 = 2131166095;
        public static int dimenId15 = 2131166096;
        public static int dimenId16 = 2131166097;
        public static int dimenId17 = 2131166098;
        public static int dimenId18 = 2131166099;
        public static int dimenId19 = 2131166100;
        public static int dimenId20 = 2131166101;
        public static int dimenId21 = 2131166102;

        private DimenIds() {}
    }

    /**
     * Twelve drawable ids with consecutive values, except that 2131231592 is skipped between
     * drawableId7 and drawableId8.
     */
    public static final class DrawableIds {
        public static int drawableId0 = 2131231584;
        public static int drawableId1 = 2131231585;
        public static int drawableId2 = 2131231586;
        public static int drawableId3 = 2131231587;
        public static int drawableId4 = 2131231588;
        public static int drawableId5 = 2131231589;
        public static int drawableId6 = 2131231590;
        public static int drawableId7 = 2131231591;
        public static int drawableId8 = 2131231593;
        public static int drawableId9 = 2131231594;
        public static int drawableId10 = 2131231595;
        public static int drawableId11 = 2131231596;

        private DrawableIds() {}
    }

    public static final class ColorIds {
        public static int colorId0 = 2131100475;
        public static int colorId1 = 2131100476;
        public static int colorId2 = 2131100503;
        public static int colorId3 = 2131100506;

        private ColorIds() {}
    }

    public static final class LayoutIds {
        public static int layoutId0 = 2131427403;

        private LayoutIds() {}
    }

    /**
     * Twelve attribute ids, each also stored in a styleable array above, so changing a value here
     * without changing it there leaves the two out of step.
     */
    public static final class AttrIds {
        public static int attrId0 = 2130968628;
        public static int attrId1 = 2130969202;
        public static int attrId2 = 2130969204;
        public static int attrId3 = 2130969205;
        public static int attrId4 = 2130969206;
        public static int attrId5 = 2130969207;
        public static int attrId6 = 2130969208;
        public static int attrId7 = 2130969209;
        public static int attrId8 = 2130969211;
        public static int attrId9 = 2130969212;
        public static int attrId10 = 2130969213;
        public static int attrId11 = 2130970186;

        private AttrIds() {}
    }

    /**
     * Private, so the outer class, like each nested holder, cannot be instantiated and serves only
     * to group the nested classes.
     */
    private ResourceIds() {

    }
}
