/*
 * Binds session_rate_activity: a LinearLayout with a RatingBar, a loader, and the same metadata
 * and separator nested bindings as SessionActivityBinding. bind resolves rating, loader, metadata
 * and separator in that order and throws on the first absent id. Each nested root is wrapped by
 * its own binding's bind before the holder is built. It is not a HasRootView.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.DravonoLoader;

/** View binding of session_rate_activity.xml. */
public final class SessionRateActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as the platform RatingBar, so its rating value and change-listener methods are
   * available directly on this field.
   */
  @NonNull
  public final RatingBar rating;

  @NonNull
  public final DravonoLoader loader;

  /**
   * Nested binding; the metadata views are reached through its fields, not from this class.
   */
  @NonNull
  public final ActivityMetadataBinding metadata;

  @NonNull
  public final ActivitySeparatorBinding separatorLayout;

  /**
   * Private; instances exist only after bind has found every part and built both nested bindings.
   */
  private SessionRateActivityBinding(@NonNull LinearLayout rootView, @NonNull RatingBar rating, @NonNull DravonoLoader loader, @NonNull ActivityMetadataBinding metadata, @NonNull ActivitySeparatorBinding separatorLayout) {
    this.rootView = rootView;
    this.rating = rating;
    this.loader = loader;
    this.metadata = metadata;
    this.separatorLayout = separatorLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SessionRateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; the root joins parent through addView, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.session_rate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SessionRateActivityBinding bind(@NonNull View rootView) {
    // rating is checked first. With rating and loader both missing, the message names rating.
    RatingBar rating = rootView.findViewById(R.id.rating);
    if (rating == null) {
      // getResourceName renders the numeric id as "package:id/rating", keeping the failure
      // readable.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rating));
    }
    DravonoLoader loader = rootView.findViewById(R.id.loader);
    if (loader == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loader));
    }
    // The missing-id check runs before ActivityMetadataBinding.bind, so that nested bind only ever
    // receives a found view.
    View metadataView = rootView.findViewById(R.id.metadata);
    if (metadataView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.metadata));
    }
    ActivityMetadataBinding metadata = ActivityMetadataBinding.bind(metadataView);
    // The separator is looked up after metadata, so a missing separator is reported only once
    // metadata has bound.
    View separatorLayoutView = rootView.findViewById(R.id.separatorLayout);
    if (separatorLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separatorLayout));
    }
    ActivitySeparatorBinding separatorLayout = ActivitySeparatorBinding.bind(separatorLayoutView);
    // The root must be a LinearLayout; this cast runs only after every lookup and nested bind has
    // succeeded.
    return new SessionRateActivityBinding((LinearLayout) rootView, rating, loader, metadata, separatorLayout);
  }
}
