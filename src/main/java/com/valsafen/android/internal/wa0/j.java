/*
 * Holds a meetings-list day header's views: d inflates item_meeting_day_header, and the
 * constructor looks up the day text and the toggle button once.
 */
package com.valsafen.android.internal.wa0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.dravono.apps.android.R;

/** View binding of item_meeting_day_header.xml: a day of the meetings list and its slots toggle. */
public final class j {
    private final View root;
    public final TextView c_3;
    public final Button b;

    private j(View root) {
        this.root = root;
        c_3 = root.findViewById(R.id.dayText);
        b = root.findViewById(R.id.dayToggleButton);
    }

    public View getRoot() {
        return root;
    }

    /**
     * The parent only lends layout params; the root is added to it only when attachToParent is
     * true.
     */
    public static j d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_meeting_day_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new j(root);
    }
}
