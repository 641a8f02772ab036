package me.relex.circleindicator;

/** The library's R under its relocated name: its resource ids under the names these sources use. */
final class c {
    private c() {
    }

    /** animator */
    static final class b {
        static final int o = R.animator.scale_with_alpha;
    }

    /** drawable */
    static final class g {
        static final int t1 = R.drawable.white_radius;
    }

    /** styleable BaseCircleIndicator and its attributes */
    static final class o {
        static final int[] z4 = R.styleable.BaseCircleIndicator;
        static final int A4 = R.styleable.BaseCircleIndicator_ci_animator;
        static final int B4 = R.styleable.BaseCircleIndicator_ci_animator_reverse;
        static final int C4 = R.styleable.BaseCircleIndicator_ci_drawable;
        static final int D4 = R.styleable.BaseCircleIndicator_ci_drawable_unselected;
        static final int E4 = R.styleable.BaseCircleIndicator_ci_gravity;
        static final int F4 = R.styleable.BaseCircleIndicator_ci_height;
        static final int G4 = R.styleable.BaseCircleIndicator_ci_margin;
        static final int H4 = R.styleable.BaseCircleIndicator_ci_orientation;
        static final int I4 = R.styleable.BaseCircleIndicator_ci_width;
    }
}
