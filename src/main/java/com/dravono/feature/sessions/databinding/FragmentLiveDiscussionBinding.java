/*
 * Binds fragment_live_discussion. inflate builds the layout, optionally adds it to the parent and
 * passes it to bind. bind wraps the LinearLayout root together with the PlayerView and the
 * FrameLayout that it finds by their IDs.
 */
package com.dravono.feature.sessions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.feature.videos.base.PlayerView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_live_discussion.xml. */
public final class FragmentLiveDiscussionBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final FrameLayout liveDiscussionContainer;

  private FragmentLiveDiscussionBinding(@NonNull LinearLayout rootView, @NonNull PlayerView playerView, @NonNull FrameLayout liveDiscussionContainer) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.liveDiscussionContainer = liveDiscussionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveDiscussionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is decided by attachToParent below, which
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_live_discussion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveDiscussionBinding bind(@NonNull View rootView) {
    // The cast needs the layout's root to be a LinearLayout; both child views are looked up among
    // the root's descendants and passed straight to the constructor.
    return new FragmentLiveDiscussionBinding((LinearLayout) rootView, rootView.findViewById(R.id.playerView), rootView.findViewById(R.id.liveDiscussionContainer));
  }
}
