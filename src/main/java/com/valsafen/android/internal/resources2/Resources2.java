/*
 * Holds integer resource IDs grouped by kind in static nested classes that callers read directly;
 * nothing here computes or looks up a value. Resources2 and every nested class have only a private
 * constructor, so they act as namespaces and are never instantiated. Most fields hold one ID each.
 * In Styleable, each int array lists IDs, and the int fields declared after it are zero-based
 * positions within that array.
 */
package com.valsafen.android.internal.resources2;

public final class Resources2 {
    /**
     * Blocks instantiation from outside the class, because all values are reached through the
     * static fields of the nested classes.
     */
    private Resources2() {}

    public static final class Animator2 {
        private Animator2() {}

        /**
         * These fields are public static but not final, so they are not compile-time constants.
         * They cannot serve as switch case labels, they are read at run time rather than copied
         * into callers, and any code can reassign them.
         */
        public static int a = 2130771999;
    }

    public static final class Drawable2 {
        private Drawable2() {}

        public static int a = 2130837511;
        public static int b = 2130837512;
        public static int c = 2130837513;
        public static int d = 2130837514;
        public static int e = 2130837515;
        public static int f = 2130837516;
    }

    public static final class Attr {
        private Attr() {}

        /**
         * Several of these numbers reappear as literals inside the Styleable arrays: a and m are
         * the last two entries of Styleable.d, and o and p make up all of Styleable.a. Editing one
         * copy does not change the other.
         */
        public static int a = 2130968628;
        public static int b = 2130969202;
        public static int c = 2130969204;
        public static int d = 2130969205;
        public static int e = 2130969206;
        public static int f = 2130969207;
        public static int g = 2130969208;
        public static int h = 2130969209;
        public static int i = 2130969210;
        public static int j = 2130969211;
        public static int k = 2130969212;
        public static int l = 2130969213;
        public static int m = 2130969317;
        public static int n = 2130969725;
        public static int o = 2130969831;
        public static int p = 2130969905;
        public static int q = 2130970186;
    }

    public static final class Color {
        private Color() {}

        public static int a = 2131099681;
        public static int b = 2131099682;
        public static int c = 2131099709;
        public static int d = 2131099710;
        public static int e = 2131100475;
        public static int f = 2131100476;
        public static int g = 2131100503;
        public static int h = 2131100506;

    }

    public static final class Dimen {
        private Dimen() {}

        public static int a = 2131165319;
        public static int b = 2131165320;
        public static int c = 2131165321;
        public static int d = 2131165322;
        public static int e = 2131165323;
        public static int f = 2131165324;
        public static int g = 2131165325;
        public static int h = 2131166088;
        public static int i = 2131166089;
        public static int j = 2131166090;
        public static int k = 2131166091;
        public static int l = 2131166092;
        public static int m = 2131166093;
        public static int n = 2131166094;
        public static int o = 2131166095;
        public static int p = 2131166096;
        public static int q = 2131166097;
        public static int r = 2131166098;
        public static int s = 2131166099;
        public static int t = 2131166100;
        public static int u = 2131166101;
        public static int v = 2131166102;
    }

    public static final class Id {
        private Id() {}

        /**
         * Sorted by value, the names run a to z, then A to Z, then a0 to z0, then A0 to C0. For
         * example, z is 2131361908 and A is 2131361909. Declaration order interleaves a with a0
         * and so on, so reading down the list does not give ascending values.
         */
        public static int A = 2131361909;
        public static int B = 2131361910;
        public static int C = 2131361911;
        public static int D = 2131361912;
        public static int E = 2131361913;
        public static int F = 2131361914;
        public static int G = 2131361915;
        public static int H = 2131361990;
        public static int I = 2131361997;
        public static int J = 2131361998;
        public static int K = 2131362008;
        public static int L = 2131362010;
        public static int M = 2131362052;
        public static int N = 2131362092;
        public static int O = 2131362172;
        public static int P = 2131362291;
        public static int Q = 2131362338;
        public static int R = 2131362450;
        public static int S = 2131362457;
        public static int T = 2131362499;
        public static int U = 2131362515;
        public static int V = 2131362520;
        public static int W = 2131362553;
        public static int X = 2131362576;
        public static int Y = 2131362639;
        public static int Z = 2131362640;
        public static int a = 2131361883;
        public static int a0 = 2131362855;
        public static int b = 2131361884;
        public static int b0 = 2131362860;
        public static int c = 2131361885;
        public static int c0 = 2131362861;
        public static int d = 2131361886;
        public static int d0 = 2131362862;
        public static int e = 2131361887;
        public static int e0 = 2131363038;
        public static int f = 2131361888;
        public static int f0 = 2131363039;
        public static int g = 2131361889;
        public static int g0 = 2131363198;
        public static int h = 2131361890;
        public static int h0 = 2131363246;
        public static int i = 2131361891;
        public static int i0 = 2131363247;
        public static int j = 2131361892;
        public static int j0 = 2131363248;
        public static int k = 2131361893;
        public static int k0 = 2131363249;
        public static int l = 2131361894;
        public static int l0 = 2131363250;
        public static int m = 2131361895;
        public static int m0 = 2131363251;
        public static int n = 2131361896;
        public static int n0 = 2131363252;
        public static int o = 2131361897;
        public static int o0 = 2131363253;
        public static int p = 2131361898;
        public static int p0 = 2131363254;
        public static int q = 2131361899;
        public static int q0 = 2131363255;
        public static int r = 2131361900;
        public static int r0 = 2131363256;
        public static int s = 2131361901;
        public static int s0 = 2131363257;
        public static int t = 2131361902;
        public static int t0 = 2131363258;
        public static int u = 2131361903;
        public static int u0 = 2131363264;
        public static int v = 2131361904;
        public static int v0 = 2131363265;
        public static int w = 2131361905;
        public static int w0 = 2131363312;
        public static int x = 2131361906;
        public static int x0 = 2131363325;
        public static int y = 2131361907;
        public static int y0 = 2131363461;
        public static int z = 2131361908;
        public static int z0 = 2131363462;
        public static int A0 = 2131363463;
        public static int B0 = 2131363464;
        public static int C0 = 2131363472;
    }

    public static final class Layout {
        private Layout() {}

        public static int a = 2131427338;
        public static int b = 2131427403;

    }

    public static final class Mipmap {
        private Mipmap() {}

        public static int a = 2131231223;
        public static int b = 2131231224;
        public static int c = 2131231225;
        public static int d = 2131231226;
        public static int e = 2131231227;
        public static int f = 2131231228;
        public static int g = 2131231584;
        public static int h = 2131231585;
        public static int i = 2131231586;
        public static int j = 2131231587;
        public static int k = 2131231588;
        public static int l = 2131231589;
        public static int m = 2131231590;
        public static int n = 2131231591;
        public static int o = 2131231592;
        public static int p = 2131231593;
        public static int q = 2131231594;
        public static int r = 2131231595;
        public static int s = 2131231596;
    }

    public static final class Raw {
        private Raw() {}

        public static int a = 2131558462;
        public static int b = 2131558564;
        public static int c = 2131558565;
        public static int d = 2131558838;
        public static int e = 2131558839;
        public static int f = 2131558840;
        public static int g = 2131558841;
        public static int h = 2131558842;
        public static int i = 2131558843;
    }

    public static final class String {
        private String() {}

        public static int a = 2132017256;
        public static int b = 2132017257;
        public static int c = 2132017258;
        public static int d = 2132017259;
        public static int e = 2132017260;
        public static int f = 2132017261;
        public static int g = 2132017262;
        public static int h = 2132017452;
        public static int i = 2132018614;
    }

    public static final class Style {
        private Style() {}

        public static int a = 2132083237;
        public static int b = 2132083238;
        public static int c = 2132083239;
        public static int d = 2132083240;
        public static int e = 2132083241;
        public static int f = 2132083427;
        public static int g = 2132083620;
        public static int h = 2132083621;
    }

    public static final class Styleable {
        private Styleable() {}

        /**
         * The index fields count from 0, so b and c are positions 0 and 1 of a. A lookup reads
         * array[index], which keeps each index below its array's length. Inserting or removing an
         * entry shifts every later position, and the index fields after it must change with it.
         */
        public static int[] a = new int[] { 2130969831, 2130969905 };
        public static int b = 0;
        public static int c = 1;
        /**
         * The last two entries equal Attr.a and Attr.m, and the first three are lower than any
         * Attr value. e through i index positions 0 to 4, so i = 4 picks 2130969317, the same
         * number as Attr.m.
         */
        public static int[] d = new int[] { 16843173, 16843551, 16844359, 2130968628, 2130969317 };
        public static int e = 0;
        public static int f = 1;
        public static int g = 2;
        public static int h = 3;
        public static int i = 4;
        /**
         * The seven entries are Attr.c through Attr.i in the same order, indexed by k through q.
         * For example, n = 3 selects 2130969207, which equals Attr.f.
         */
        public static int[] j = new int[] { 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210 };
        public static int k = 0;
        public static int l = 1;
        public static int m = 2;
        public static int n = 3;
        public static int o = 4;
        public static int p = 5;
        public static int q = 6;
        /**
         * Ten entries indexed by s through z and then A and B (0 to 9), and the last five equal
         * Attr.b, j, k, l and q. B = 9 is the final position and reads 2130970186, the same as
         * Attr.q.
         */
        public static int[] r = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969202, 2130969211, 2130969212, 2130969213, 2130970186 };
        public static int s = 0;
        public static int t = 1;
        public static int u = 2;
        public static int v = 3;
        public static int w = 4;
        public static int x = 5;
        public static int y = 6;
        public static int z = 7;
        public static int A = 8;
        public static int B = 9;
        public static int[] C = new int[] { 16842755, 16842960, 16842961 };
        public static int D = 0;
        public static int E = 1;
        public static int F = 2;
        public static int[] G = new int[] { 16842755, 16842961 };
        public static int H = 0;
        public static int I = 1;
        /**
         * Twelve entries indexed by K through V, 0 to 11, so V = 11 reads the last value,
         * 16844051.
         */
        public static int[] J = new int[] {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
        };
        public static int K = 0;
        public static int L = 1;
        public static int M = 2;
        public static int N = 3;
        public static int O = 4;
        public static int P = 5;
        public static int Q = 6;
        public static int R = 7;
        public static int S = 8;
        public static int T = 9;
        public static int U = 10;
        public static int V = 11;
        /**
         * The first entry, 16843173, is also the first entry of d, and X and Y index W at 0 and 1.
         */
        public static int[] W = new int[] { 16843173, 16844052 };
        public static int X = 0;
        public static int Y = 1;
    }
}
