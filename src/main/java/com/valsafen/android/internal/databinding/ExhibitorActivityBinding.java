/*
 * Binds exhibitor_activity, a LinearLayout root with an exhibitor image, a photo placeholder, the
 * exhibitor name, a description and two included layouts. bind resolves each direct view and
 * throws a NullPointerException naming the first missing id. It then finds each include by its
 * include id and binds it through ActivityMetadataBinding or ActivitySeparatorBinding. The nested
 * bindings are exposed as fields, so callers reach the metadata texts as metadata.title,
 * metadata.agoText and metadata.details, not from this root.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;

/** View binding of exhibitor_activity.xml. */
public final class ExhibitorActivityBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView exhibitorImage;

  /**
   * The image and its placeholder are both required and both bound; this class does not choose
   * which one is shown.
   */
  @NonNull
  public final TextView photoPlaceholder;

  @NonNull
  public final TextView exhibitorName;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ActivityMetadataBinding metadata;

  @NonNull
  public final ActivitySeparatorBinding separatorLayout;

  private ExhibitorActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView exhibitorImage, @NonNull TextView photoPlaceholder, @NonNull TextView exhibitorName, @NonNull TextView descriptionText, @NonNull ActivityMetadataBinding metadata, @NonNull ActivitySeparatorBinding separatorLayout) {
    this.rootView = rootView;
    this.exhibitorImage = exhibitorImage;
    this.photoPlaceholder = photoPlaceholder;
    this.exhibitorName = exhibitorName;
    this.descriptionText = descriptionText;
    this.metadata = metadata;
    this.separatorLayout = separatorLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExhibitorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exhibitor_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it after the
      // detached inflate.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExhibitorActivityBinding bind(@NonNull View rootView) {
    ImageView exhibitorImage = rootView.findViewById(R.id.exhibitorImage);
    if (exhibitorImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exhibitorImage));
    }
    TextView photoPlaceholder = rootView.findViewById(R.id.photoPlaceholder);
    if (photoPlaceholder == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.photoPlaceholder));
    }
    TextView exhibitorName = rootView.findViewById(R.id.exhibitorName);
    if (exhibitorName == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exhibitorName));
    }
    TextView descriptionText = rootView.findViewById(R.id.descriptionText);
    if (descriptionText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.descriptionText));
    }
    // The include is found by metadata, its id in this layout. Its root then goes to
    // ActivityMetadataBinding.bind, which casts it to LinearLayout and throws if title, agoText or
    // details is absent inside it.
    View metadataView = rootView.findViewById(R.id.metadata);
    if (metadataView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.metadata));
    }
    ActivityMetadataBinding metadata = ActivityMetadataBinding.bind(metadataView);
    // A failure inside a nested bind reports the nested id. If the separator view inside this
    // include is missing, for example, the message names separator, not separatorLayout.
    View separatorLayoutView = rootView.findViewById(R.id.separatorLayout);
    if (separatorLayoutView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separatorLayout));
    }
    // ActivitySeparatorBinding.bind needs this include's root to be a FrameLayout containing a
    // view with id separator.
    ActivitySeparatorBinding separatorLayout = ActivitySeparatorBinding.bind(separatorLayoutView);
    // The outer cast runs last, so a wrong root type surfaces only after every lookup and both
    // nested binds have succeeded.
    return new ExhibitorActivityBinding((LinearLayout) rootView, exhibitorImage, photoPlaceholder, exhibitorName, descriptionText, metadata, separatorLayout);
  }
}
