/*
 * Binds the animation view and caption text of the carousel page layout to typed fields. inflate
 * inflates the layout, adds it to a parent only if asked, and passes the root to bind. bind finds
 * both children by id, and a missing one throws a NullPointerException naming the id's resource
 * name, so a built binding always holds both views.
 */
package com.dravono.apps.feature.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_lottie_pager.xml. */
public final class FragmentLottiePagerBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView captionText;

  private FragmentLottiePagerBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLottiePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLottiePagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the view handed to bind the layout's own
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_lottie_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLottiePagerBinding bind(@NonNull View rootView) {
    LottieAnimationView animationView = rootView.findViewById(R.id.animationView);
    if (animationView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.animationView));
    }
    TextView captionText = rootView.findViewById(R.id.captionText);
    if (captionText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.captionText));
    }
    // The root must be a LinearLayout for this cast to hold.
    return new FragmentLottiePagerBinding((LinearLayout) rootView, animationView, captionText);
  }
}
