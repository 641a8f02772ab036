/*
 * Holds the five required views of the skeleton details layout under its LinearLayout root.
 * inflate inflates without attaching, adds the root to the parent when asked, and then binds. bind
 * looks up each view in a fixed order and stops at the first one that is missing.
 */
package com.valsafen.android.internal.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;

/** View binding of skeleton_details.xml: a person's photo, name, organization and position. */
public final class SkeletonDetailsBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView onlineIndicatorImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView organizationText;

  @NonNull
  public final TextView positionText;

  private SkeletonDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView photoImage, @NonNull ImageView onlineIndicatorImage,
      @NonNull TextView nameText, @NonNull TextView organizationText, @NonNull TextView positionText) {
    this.rootView = rootView;
    this.photoImage = photoImage;
    this.onlineIndicatorImage = onlineIndicatorImage;
    this.nameText = nameText;
    this.organizationText = organizationText;
    this.positionText = positionText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off returns the layout's root rather than the parent, so bind gets the
    // root; parent has to be given when attachToParent is true.
    View root = inflater.inflate(R.layout.skeleton_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonDetailsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so that at the throw it names the view whose lookup failed.
    // For example, if nameText is absent, the message names nameText and the views after it are
    // not searched.
    int id = R.id.photoImage;
    ImageView photoImage = rootView.findViewById(id);
    if (photoImage != null) {
      id = R.id.onlineIndicatorImage;
      ImageView onlineIndicatorImage = rootView.findViewById(id);
      if (onlineIndicatorImage != null) {
        id = R.id.nameText;
        TextView nameText = rootView.findViewById(id);
        if (nameText != null) {
          id = R.id.organizationText;
          TextView organizationText = rootView.findViewById(id);
          if (organizationText != null) {
            id = R.id.positionText;
            TextView positionText = rootView.findViewById(id);
            if (positionText != null) {
              // The cast requires the root to be a LinearLayout; any other root throws
              // ClassCastException instead of the missing-view exception.
              return new SkeletonDetailsBinding((LinearLayout) rootView, photoImage, onlineIndicatorImage, nameText, organizationText, positionText);
            }
          }
        }
      }
    }
    // Reached only when a lookup returned null.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
