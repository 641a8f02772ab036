/*
 * Binds fragment_badge_item: a badge image and two texts in a LinearLayout root. inflate builds
 * the view and passes it to bind. bind finds each child with require and hands the results to the
 * private constructor.
 */
package com.dravono.apps.feature.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_badge_item.xml. */
public final class FragmentBadgeItemBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeCodeText;

  @NonNull
  public final TextView badgeCodeNameText;

  private FragmentBadgeItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeImage, @NonNull TextView badgeCodeText, @NonNull TextView badgeCodeNameText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.badgeCodeText = badgeCodeText;
    this.badgeCodeNameText = badgeCodeNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_badge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeItemBinding bind(@NonNull View rootView) {
    // The root cast runs first, so a non-LinearLayout root fails with ClassCastException before
    // any lookup. The three lookups then run left to right, so the first missing id is the one
    // reported. T is inferred from each constructor parameter, so a view of the wrong type also
    // throws ClassCastException.
    return new FragmentBadgeItemBinding((LinearLayout) rootView, require(rootView, R.id.badgeImage), require(rootView, R.id.badgeCodeText), require(rootView, R.id.badgeCodeNameText));
  }

  private static <T extends View> T require(View rootView, int id) {
    // findViewById searches the root and all its descendants. A null result throws with the id's
    // resource name in the message.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
