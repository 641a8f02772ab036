/*
 * Binds fragment_community: the community name, an all-communities button, a container of views, a
 * progress bar and an events list, under a LinearLayout root. bind resolves the five children by
 * id through require and passes them, with the cast root, to the private constructor. inflate
 * feeds bind its new view.
 */
package com.dravono.apps.feature.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_community.xml. */
public final class FragmentCommunityBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final Button allCommunitiesButton;

  @NonNull
  public final LinearLayout communityViews;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView eventsList;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView, @NonNull TextView communityName,
      @NonNull Button allCommunitiesButton, @NonNull LinearLayout communityViews, @NonNull ProgressBar progress,
      @NonNull RecyclerView eventsList) {
    this.rootView = rootView;
    this.communityName = communityName;
    this.allCommunitiesButton = allCommunitiesButton;
    this.communityViews = communityViews;
    this.progress = progress;
    this.eventsList = eventsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      // parent must be non-null when attaching; the inflate above used it only for the root's
      // layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right: the root cast first, then the lookups in field order.
    // If both progress and eventsList are absent, the exception names progress. Each result must
    // match its parameter type, e.g. a progress id on a view that is not a ProgressBar throws
    // ClassCastException.
    return new FragmentCommunityBinding((LinearLayout) rootView,
        require(rootView, R.id.communityName), require(rootView, R.id.allCommunitiesButton),
        require(rootView, R.id.communityViews), require(rootView, R.id.progress), require(rootView, R.id.eventsList));
  }

  private static <T extends View> T require(View rootView, int id) {
    T view = rootView.findViewById(id);
    // The message gives the missing id as its package:type/entry resource name.
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
