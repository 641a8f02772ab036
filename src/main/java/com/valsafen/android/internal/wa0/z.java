package com.valsafen.android.internal.wa0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.dravono.apps.android.R;

/** View binding of item_meeting_team.xml: the meetings count of an exhibitor's team and the link to its page. */
public final class z {
    private final View root;
    public final TextView b;
    public final TextView d;

    private z(View root) {
        this.root = root;
        b = root.findViewById(R.id.teamMeetingsCount);
        d = root.findViewById(R.id.teamLink);
    }

    public View getRoot() {
        return root;
    }

    public static z d(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_meeting_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new z(root);
    }
}
