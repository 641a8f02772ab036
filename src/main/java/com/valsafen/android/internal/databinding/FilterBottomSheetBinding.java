/*
 * Binds filter_bottom_sheet, a LinearLayout that is itself the bottom sheet. It holds the
 * peakCard, peak, peakIcon, peakTitle and peakFilters views, reset and open buttons, and a
 * FrameLayout filtersBackground. Both inflate overloads end in bind, which also accepts a tree
 * inflated elsewhere. bind takes the sheet from the root itself and looks up the other eight views
 * by id, throwing on the first one absent.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.google.android.material.card.MaterialCardView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of filter_bottom_sheet.xml. */
public final class FilterBottomSheetBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes the root for both fields.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final MaterialCardView peakCard;

  @NonNull
  public final LinearLayout peak;

  @NonNull
  public final ImageView peakIcon;

  @NonNull
  public final TextView peakTitle;

  @NonNull
  public final TextView peakFilters;

  @NonNull
  public final ImageButton resetButton;

  @NonNull
  public final ImageButton openButton;

  @NonNull
  public final FrameLayout filtersBackground;

  private FilterBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomSheet, @NonNull MaterialCardView peakCard, @NonNull LinearLayout peak, @NonNull ImageView peakIcon, @NonNull TextView peakTitle, @NonNull TextView peakFilters, @NonNull ImageButton resetButton, @NonNull ImageButton openButton, @NonNull FrameLayout filtersBackground) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.peakCard = peakCard;
    this.peak = peak;
    this.peakIcon = peakIcon;
    this.peakTitle = peakTitle;
    this.peakFilters = peakFilters;
    this.resetButton = resetButton;
    this.openButton = openButton;
    this.filtersBackground = filtersBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_width and layout_height from the XML are not applied
    // at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.filter_bottom_sheet, parent, false);
    // The tree is inflated detached so that inflate returns the sheet itself. When attaching,
    // parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBottomSheetBinding bind(@NonNull View rootView) {
    // The sheet is the root view; an <include> may give it another id.
    LinearLayout bottomSheet = (LinearLayout) rootView;
    // The order of these checks decides which id the exception names. With peakCard and openButton
    // both absent, only peakCard is reported.
    MaterialCardView peakCard = rootView.findViewById(R.id.peakCard);
    if (peakCard == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.peakCard));
    }
    LinearLayout peak = rootView.findViewById(R.id.peak);
    if (peak == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.peak));
    }
    ImageView peakIcon = rootView.findViewById(R.id.peakIcon);
    if (peakIcon == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.peakIcon));
    }
    TextView peakTitle = rootView.findViewById(R.id.peakTitle);
    if (peakTitle == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.peakTitle));
    }
    TextView peakFilters = rootView.findViewById(R.id.peakFilters);
    if (peakFilters == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.peakFilters));
    }
    ImageButton resetButton = rootView.findViewById(R.id.resetButton);
    if (resetButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.resetButton));
    }
    ImageButton openButton = rootView.findViewById(R.id.openButton);
    if (openButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.openButton));
    }
    FrameLayout filtersBackground = rootView.findViewById(R.id.filtersBackground);
    if (filtersBackground == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.filtersBackground));
    }
    // The root is passed twice, as rootView and as bottomSheet, so both fields share one
    // LinearLayout. A root of another type has already thrown ClassCastException at the
    // bottomSheet cast before any lookup ran.
    return new FilterBottomSheetBinding((LinearLayout) rootView, bottomSheet, peakCard, peak, peakIcon, peakTitle, peakFilters, resetButton, openButton, filtersBackground);
  }
}
