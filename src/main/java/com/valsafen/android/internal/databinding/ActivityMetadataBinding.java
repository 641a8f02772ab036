/*
 * Binds activity_metadata, a LinearLayout root with three TextViews: title, agoText and details.
 * inflate builds the tree and hands it to bind. ExhibitorActivityBinding also calls bind directly
 * on its included metadata view, so that include's root must be this LinearLayout. This class does
 * not implement HasRootView, and getRoot here overrides nothing.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;

/** View binding of activity_metadata.xml. */
public final class ActivityMetadataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView agoText;

  @NonNull
  public final TextView details;

  private ActivityMetadataBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView agoText, @NonNull TextView details) {
    this.rootView = rootView;
    this.title = title;
    this.agoText = agoText;
    this.details = details;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetadataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path serves fresh and included trees, so the checks below run whichever way
    // the binding was made.
    return bind(root);
  }

  @NonNull
  public static ActivityMetadataBinding bind(@NonNull View rootView) {
    // Views are checked one at a time in this order. If both title and details are absent, the
    // exception names title and never reaches the later lookups.
    TextView title = rootView.findViewById(R.id.title);
    if (title == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.title));
    }
    TextView agoText = rootView.findViewById(R.id.agoText);
    if (agoText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.agoText));
    }
    TextView details = rootView.findViewById(R.id.details);
    if (details == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.details));
    }
    // Runs only after all three lookups succeed; a root that is not a LinearLayout throws
    // ClassCastException at this cast.
    return new ActivityMetadataBinding((LinearLayout) rootView, title, agoText, details);
  }
}
