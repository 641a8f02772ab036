package com.valsafen.android.internal.ud0;

import com.dravono.apps.android.R;

/** The legacy views' R class under its short names, forwarding to the app's R. */
public final class a {
    private a() {
    }

    public static final class d {
        public static final int Y4 = R.attr.colorAccent;
    }

    public static final class g {
        public static final int j1 = R.dimen.click_button_padding_horizontal;
        public static final int k1 = R.dimen.click_button_padding_vertical;
    }

    public static final class h {
        public static final int zc = R.drawable.click_button_background;
    }

    public static final class i {
        /** Regular and bold label fonts; both are the one bundled font for now. */
        public static final int g = R.font.dialog_title;
        public static final int h = R.font.dialog_title;
    }

    public static final class j {
        public static final int B9 = R.id.click_button_root;
        public static final int l3 = R.id.click_button_container;
        public static final int w6 = R.id.click_button_label;
    }

    public static final class m {
        public static final int G = R.layout.click_button_view;
    }

    /** The onboarding's profile and photo pages. */
    public static final class q {
        public static final int z4 = R.string.onboarding_first_name;
        public static final int h5 = R.string.onboarding_last_name;
        public static final int Om = R.string.onboarding_position;
        public static final int w3 = R.string.onboarding_company;
        public static final int Fr = R.string.onboarding_first_name_missing;
        public static final int Gr = R.string.onboarding_last_name_missing;
        public static final int On = R.string.onboarding_add_photo;
        public static final int Ca = R.string.onboarding_photo_saved;
        public static final int Ih = R.string.onboarding_photo_gallery;
        public static final int L7 = R.string.onboarding_photo_camera;
    }
}
