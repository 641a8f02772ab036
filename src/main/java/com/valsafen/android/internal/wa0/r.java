package com.valsafen.android.internal.wa0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.dravono.apps.android.R;

/** View binding of item_meeting_slot.xml: an empty meeting slot row. */
public final class r {
    private final View root;
    public final TextView slotTimeText;
    public final TextView availabilityText;
    public final Button toggleButton;
    public final Separator separatorLayout;

    private r(View root) {
        this.root = root;
        slotTimeText = root.findViewById(R.id.slotTimeText);
        availabilityText = root.findViewById(R.id.availabilityText);
        toggleButton = root.findViewById(R.id.toggleButton);
        separatorLayout = new Separator(root.findViewById(R.id.separator));
    }

    public View getRoot() {
        return root;
    }

    public static r d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_meeting_slot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new r(root);
    }

    /** The line above the row. */
    public static final class Separator {
        public final View separator;

        Separator(View separator) {
            this.separator = separator;
        }
    }
}
