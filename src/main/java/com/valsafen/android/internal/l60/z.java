/*
 * Binds the loading row placeholder. d inflates the layout and attaches it when asked, and the
 * constructor looks up the image shape and wraps the line shape in Line. It makes no null checks,
 * so a missing id leaves that field null.
 */
package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dravono.apps.android.R;

/** View binding of item_loading_row.xml: the shapes of a row while a list loads. */
public final class z {
    private final View root;
    public final View d;
    public final Line c_3;

    private z(View root) {
        this.root = root;
        d = root.findViewById(R.id.loadingImage);
        c_3 = new Line(root.findViewById(R.id.loadingLine));
    }

    public View getRoot() {
        return root;
    }

    public static z d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_loading_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new z(root);
    }

    /** A line of placeholder text. */
    public static final class Line {
        public final View b;

        /**
         * Package-private, so only this package creates Line; z does so in its constructor.
         */
        Line(View b) {
            this.b = b;
        }
    }
}
