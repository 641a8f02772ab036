/*
 * Wraps an existing section view that holds a header, a RecyclerView of linked exhibitors and a
 * see-more button. The class has no inflate method, so callers pass in a view already built from
 * its layout, and bind looks up the three children by id and stores them.
 */
package com.valsafen.android.internal.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;

/** View binding of g4.xml (a linked-exhibitors section). */
public final class LinkedExhibitorsSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final RecyclerView linkedExhibitorsRecyclerView;

  @NonNull
  public final Button seeMoreButton;

  private LinkedExhibitorsSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView header,
      @NonNull RecyclerView linkedExhibitorsRecyclerView, @NonNull Button seeMoreButton) {
    this.rootView = rootView;
    this.header = header;
    this.linkedExhibitorsRecyclerView = linkedExhibitorsRecyclerView;
    this.seeMoreButton = seeMoreButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedExhibitorsSectionBinding bind(@NonNull View rootView) {
    // Each child comes straight from findViewById, in constructor argument order: header, list,
    // then button. The root must be a LinearLayout for the cast to succeed.
    return new LinkedExhibitorsSectionBinding((LinearLayout) rootView, rootView.findViewById(R.id.header),
        rootView.findViewById(R.id.linkedExhibitorsRecyclerView), rootView.findViewById(R.id.seeMoreButton));
  }
}
