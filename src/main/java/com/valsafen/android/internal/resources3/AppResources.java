/*
 * Holds groups of int identifiers as public static fields, with one nested class per kind, plus
 * int arrays in Styleables paired with fields that give positions within them. The outer class and
 * every nested class have private constructors, so code only reads their static fields. No field
 * is final, so none is a compile-time constant: readers load each value at run time, and any
 * assignment is seen by every later reader.
 */
package com.valsafen.android.internal.resources3;

public final class AppResources {

    private AppResources() {}

    public static final class Strings {

        public static int stringA = 2132018614;

        private Strings() {}
    }

    public static final class Integers {

        public static int integerA = 2131427403;

        private Integers() {}
    }

    /**
     * Two consecutive pairs: colorB is colorA plus one, and colorD is colorC plus one.
     */
    public static final class Colors {

        public static int colorA = 2131099681;
        public static int colorB = 2131099682;
        public static int colorC = 2131100475;
        public static int colorD = 2131100476;

        private Colors() {}
    }

    /**
     * styleA through styleE are five consecutive values from 2132083237 to 2132083241, and styleF
     * and styleG form a separate consecutive pair.
     */
    public static final class Styles {

        public static int styleA = 2132083237;
        public static int styleB = 2132083238;
        public static int styleC = 2132083239;
        public static int styleD = 2132083240;
        public static int styleE = 2132083241;
        public static int styleF = 2132083620;
        public static int styleG = 2132083621;

        private Styles() {}
    }

    /**
     * layoutA stands alone, and layoutB through layoutG are six consecutive values starting at
     * 2131558838.
     */
    public static final class Layouts {

        public static int layoutA = 2131558462;
        public static int layoutB = 2131558838;
        public static int layoutC = 2131558839;
        public static int layoutD = 2131558840;
        public static int layoutE = 2131558841;
        public static int layoutF = 2131558842;
        public static int layoutG = 2131558843;

        private Layouts() {}
    }

    /**
     * drawableA to drawableH run from 2131231584 to 2131231591, and drawableI restarts at
     * 2131231593, so letters do not map to a fixed offset: drawableI is drawableA plus 9, not plus
     * 8.
     */
    public static final class Drawables {

        public static int drawableA = 2131231584;
        public static int drawableB = 2131231585;
        public static int drawableC = 2131231586;
        public static int drawableD = 2131231587;
        public static int drawableE = 2131231588;
        public static int drawableF = 2131231589;
        public static int drawableG = 2131231590;
        public static int drawableH = 2131231591;
        public static int drawableI = 2131231593;
        public static int drawableJ = 2131231594;
        public static int drawableK = 2131231595;
        public static int drawableL = 2131231596;

        private Drawables() {}
    }

    /**
     * Two consecutive runs: dimenA to dimenG from 2131165319 to 2131165325, and fifteen values
     * dimenH to dimenV from 2131166088 to 2131166102.
     */
    public static final class Dimens {

        public static int dimenA = 2131165319;
        public static int dimenB = 2131165320;
        public static int dimenC = 2131165321;
        public static int dimenD = 2131165322;
        public static int dimenE = 2131165323;
        public static int dimenF = 2131165324;
        public static int dimenG = 2131165325;
        public static int dimenH = 2131166088;
        public static int dimenI = 2131166089;
        public static int dimenJ = 2131166090;
        public static int dimenK = 2131166091;
        public static int dimenL = 2131166092;
        public static int dimenM = 2131166093;
        public static int dimenN = 2131166094;
        public static int dimenO = 2131166095;
        public static int dimenP = 2131166096;
        public static int dimenQ = 2131166097;
        public static int dimenR = 2131166098;
        public static int dimenS = 2131166099;
        public static int dimenT = 2131166100;
        public static int dimenU = 2131166101;
        public static int dimenV = 2131166102;

        private Dimens() {}
    }

    /**
     * Several of these values appear again as literals inside Styleables arrays, so changing a
     * field here leaves those array entries unchanged.
     */
    public static final class Attrs {

        public static int attrA = 2130968628;
        public static int attrB = 2130969202;
        public static int attrC = 2130969204;
        public static int attrD = 2130969205;
        public static int attrE = 2130969206;
        public static int attrF = 2130969207;
        public static int attrG = 2130969208;
        public static int attrH = 2130969209;
        public static int attrI = 2130969211;
        public static int attrJ = 2130969212;
        public static int attrK = 2130969213;
        public static int attrL = 2130970186;

        private Attrs() {}
    }

    /**
     * Field order does not follow value order: ida to idz run consecutively from 2131361883 to
     * 2131361908, and idA to idG continue from 2131361909 to 2131361915. The fields ending in 0
     * sit between the lowercase ones but hold larger values, from 2131362862 for ida0 up to
     * 2131363325 for ido0.
     */
    public static final class Ids {

        public static int idA = 2131361909;
        public static int idB = 2131361910;
        public static int idC = 2131361911;
        public static int idD = 2131361912;
        public static int idE = 2131361913;
        public static int idF = 2131361914;
        public static int idG = 2131361915;
        public static int idH = 2131361990;
        public static int idI = 2131361997;
        public static int idJ = 2131361998;
        public static int idK = 2131362008;
        public static int idL = 2131362010;
        public static int idM = 2131362052;
        public static int idN = 2131362092;
        public static int idO = 2131362172;
        public static int idP = 2131362291;
        public static int idQ = 2131362450;
        public static int idR = 2131362515;
        public static int idS = 2131362520;
        public static int idT = 2131362553;
        public static int idU = 2131362576;
        public static int idV = 2131362639;
        public static int idW = 2131362640;
        public static int idX = 2131362855;
        public static int idY = 2131362860;
        public static int idZ = 2131362861;
        public static int ida = 2131361883;
        public static int ida0 = 2131362862;
        public static int idb = 2131361884;
        public static int idb0 = 2131363038;
        public static int idc = 2131361885;
        public static int idc0 = 2131363039;
        public static int idd = 2131361886;
        public static int idd0 = 2131363246;
        public static int ide = 2131361887;
        public static int ide0 = 2131363247;
        public static int idf = 2131361888;
        public static int idf0 = 2131363248;
        public static int idg = 2131361889;
        public static int idg0 = 2131363249;
        public static int idh = 2131361890;
        public static int idh0 = 2131363253;
        public static int idi = 2131361891;
        public static int idi0 = 2131363255;
        public static int idj = 2131361892;
        public static int idj0 = 2131363256;
        public static int idk = 2131361893;
        public static int idk0 = 2131363257;
        public static int idl = 2131361894;
        public static int idl0 = 2131363264;
        public static int idm = 2131361895;
        public static int idm0 = 2131363265;
        public static int idn = 2131361896;
        public static int idn0 = 2131363312;
        public static int ido = 2131361897;
        public static int ido0 = 2131363325;
        public static int idp = 2131361898;
        public static int idq = 2131361899;
        public static int idr = 2131361900;
        public static int ids = 2131361901;
        public static int idt = 2131361902;
        public static int idu = 2131361903;
        public static int idv = 2131361904;
        public static int idw = 2131361905;
        public static int idx = 2131361906;
        public static int idy = 2131361907;
        public static int idz = 2131361908;

        private Ids() {}
    }

    /**
     * Each array is followed by int fields that give positions within it, and a field without an
     * initializer defaults to 0, marking the first entry. Every array is in ascending order and
     * its index fields follow that order, so inserting an entry shifts the position of each entry
     * after it.
     */
    public static final class Styleables {

        /**
         * styleableIndexb to styleableIndexf cover positions 0 to 4. For example,
         * styleableA[styleableIndexe] is the fourth entry, 2130968628, the same value as
         * Attrs.attrA.
         */
        public static int[] styleableA = {16843173, 16843551, 16844359, 2130968628, 2130969317};
        public static int styleableIndexb;
        public static int styleableIndexc = 1;
        public static int styleableIndexd = 2;
        public static int styleableIndexe = 3;
        public static int styleableIndexf = 4;

        /**
         * Twelve entries indexed by styleableIndexA at 0 through styleableIndexL at 11, so
         * styleableZ[styleableIndexL] is 16844051.
         */
        public static int[] styleableZ = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};
        public static int styleableIndexA;
        public static int styleableIndexB = 1;
        public static int styleableIndexC = 2;
        public static int styleableIndexD = 3;
        public static int styleableIndexE = 4;
        public static int styleableIndexF = 5;
        public static int styleableIndexG = 6;
        public static int styleableIndexH = 7;
        public static int styleableIndexI = 8;
        public static int styleableIndexJ = 9;
        public static int styleableIndexK = 10;
        public static int styleableIndexL = 11;

        /**
         * Two entries: styleableIndexN, 0, selects 16843173, and styleableIndexO, 1, selects
         * 16844052. The array styleableO and the int styleableIndexO are separate members.
         */
        public static int[] styleableM = {16843173, 16844052};
        public static int styleableIndexN;
        public static int styleableIndexO = 1;

        /**
         * Ten entries indexed by styleableIndexp at 0 through styleableIndexy at 9. Positions 5 to
         * 9 repeat Attrs.attrB, attrI, attrJ, attrK and attrL, so styleableO[styleableIndexu] is
         * 2130969202.
         */
        public static int[] styleableO = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969202, 2130969211,
                2130969212, 2130969213, 2130970186};
        public static int styleableIndexp;
        public static int styleableIndexq = 1;
        public static int styleableIndexr = 2;
        public static int styleableIndexs = 3;
        public static int styleableIndext = 4;
        public static int styleableIndexu = 5;
        public static int styleableIndexv = 6;
        public static int styleableIndexw = 7;
        public static int styleableIndexx = 8;
        public static int styleableIndexy = 9;

        /**
         * Seven entries indexed by styleableIndexh at 0 through styleableIndexn at 6. The first
         * six repeat Attrs.attrC through attrH, so styleableG[styleableIndexk] equals attrF,
         * 2130969207.
         */
        public static int[] styleableG = {2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
                2130969210};
        public static int styleableIndexh;
        public static int styleableIndexi = 1;
        public static int styleableIndexj = 2;
        public static int styleableIndexk = 3;
        public static int styleableIndexl = 4;
        public static int styleableIndexm = 5;
        public static int styleableIndexn = 6;

        private Styleables() {}
    }
}
