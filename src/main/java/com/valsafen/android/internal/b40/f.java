/*
 * Maps the short names the core UI code uses onto the app's generated resource ids. The ids sit in
 * nested holders grouped by resource kind: attributes, colours, dimensions, drawables, fonts, view
 * ids, layouts, strings, styles and styleables. Every value is read from the app's R class, so
 * renaming or removing a resource breaks compilation here. The holders contain nothing but these
 * constants and the single Colors instance.
 */
package com.valsafen.android.internal.b40;

import com.dravono.apps.android.R;

/** Resource ids of the core UI, under the names its code uses. */
public final class f {
    /**
     * Private so the class serves only as a namespace and is never instantiated.
     */
    private f() {
    }

    public static final class d {
        /**
         * An attribute id, not a style: it yields a value only after being resolved against a
         * theme.
         */
        public static final int Dj = R.attr.ratingBarStyle;
    }

    /**
     * Named f_2 because a member class may not share its enclosing class's name.
     */
    public static final class f_2 {
        public static final int D1 = R.color.switch_track_unchecked;
        public static final int H1 = R.color.switch_thumb_unchecked;
        public static final int Fe = R.color.permission_info_background;
        public static final int De = R.color.phone_number_error;
        public static final int Xe = R.color.time_conflict_divider;
    }

    public static final class g {
        public static final int v1 = R.dimen.time_conflict_item_spacing;
        public static final int Wf = R.dimen.time_conflict_divider_width;
    }

    public static final class h {
        public static final int f1 = R.drawable.tag_background;
        public static final int g1 = R.drawable.tag_background_checked;
        public static final int l7 = R.drawable.image_viewer_placeholder;
        public static final int kc = R.drawable.notification_popup_background;
        public static final int W8 = R.drawable.ic_live;
    }

    public static final class i {
        /**
         * A font resource id; ResourcesCompat.getFont loads it on API levels below 26, where
         * Resources.getFont does not exist.
         */
        public static final int g = R.font.dialog_title;
    }

    public static final class j {
        public static final int w5 = R.id.nav_host_container;
        public static final int i3 = R.id.webViewFragmentContainer;
        /** The title of the country code picker's dialog (ccp's layout). */
        public static final int Nc = R.id.textView_title;
    }

    public static final class m {
        public static final int D = R.layout.activity_toolbarless_nav;
        public static final int G0 = R.layout.text_input_counter;
    }

    public static final class q {
        public static final int Oi = R.string.my_meetings_day_all_available;
        public static final int Si = R.string.my_meetings_day_all_unavailable;
        public static final int Fn = R.string.registration_web_finished;
        /**
         * Shares its resource name with the layout m.G0, but string ids and layout ids are
         * distinct values and not interchangeable.
         */
        public static final int cl = R.string.text_input_counter;
        public static final int j7 = R.string.expandable_text_see_more;
        public static final int Yb = R.string.expandable_text_see_less;
        public static final int aq = R.string.time_conflict_title;
        public static final int bq = R.string.time_conflict_none_title;
        public static final int Ca = R.string.time_conflict_load_error;
        public static final int H = R.string.time_conflict_accept_anyway;
        public static final int Q = R.string.time_conflict_cancel_meeting;
        public static final int Zp = R.string.time_conflict_keep_both;
        public static final int Yp = R.string.time_conflict_open_schedule;
        public static final int Am = R.string.phone_number_country_picker_title;
    }

    public static final class r {
        public static final int H4 = R.style.BottomSheetMenuTheme;
        public static final int H5 = R.style.TextAppearance_Dravono_Tag_Checked;
        public static final int Ja = R.style.TextAppearance_Dravono_Switch;
        public static final int Ta = R.style.TextAppearance_Dravono_Tag;
    }

    /**
     * Each int[] here lists one view's attributes, and each plain int after it is one attribute's
     * index into that array. Use an index only on a TypedArray obtained with that same array.
     */
    public static final class s {
        public static final int[] nE = R.styleable.SwapTextInputLayout;
        public static final int GE = R.styleable.SwapTextInputLayout_counterEnabled;
        public static final int HE = R.styleable.SwapTextInputLayout_counterMaxLength;
        public static final int[] Kj = R.styleable.ErrorViewComposeView;
        public static final int Lj = R.styleable.ErrorViewComposeView_actionText;
        public static final int Mj = R.styleable.ErrorViewComposeView_image;
        public static final int Nj = R.styleable.ErrorViewComposeView_message;
        public static final int Oj = R.styleable.ErrorViewComposeView_title;
        public static final int[] CC = R.styleable.SwapTextView;
        public static final int DC = R.styleable.SwapTextView_linkHandlerHtml;
        public static final int EC = R.styleable.SwapTextView_openLinksInApp;
        public static final int FC = R.styleable.SwapTextView_customSpannable;
        public static final int[] ty = R.styleable.PhoneNumberInputView;
        public static final int uy = R.styleable.PhoneNumberInputView_hint;
    }

    /** Colours: Java allows no member class named like this one, so callers' {@code f.f} is a field. */
    public static final Colors f = new Colors();

    /**
     * Holds its colour as an instance field, so callers reach it through the single f field above
     * as f.f.D.
     */
    public static final class Colors {
        public final int D = R.color.image_carousel_background;

        /**
         * Private so the field above stays the only instance.
         */
        private Colors() {
        }
    }

    /** Colours, second group. */}
