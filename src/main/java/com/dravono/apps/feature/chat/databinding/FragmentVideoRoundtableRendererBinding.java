/*
 * Binds fragment_video_roundtable_renderer: under a FrameLayout root, a calling group with a
 * multi-person icon, a flexbox and a participants RecyclerView. The private constructor resolves
 * each child by id. It is reached only through inflate, which inflates the layout, optionally
 * attaches it and casts the root.
 */
package com.dravono.apps.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.compose.components.multiperson.MultiPersonIconView;
import com.google.android.flexbox.FlexboxLayout;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_video_roundtable_renderer.xml. */
public final class FragmentVideoRoundtableRendererBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout callingGroup;

  @NonNull
  public final MultiPersonIconView multiPersonIconView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final RecyclerView participantsRecyclerView;

  private FragmentVideoRoundtableRendererBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // requireViewById throws IllegalArgumentException if an id is missing, so a layout lacking any
    // of these four children fails while binding.
    this.callingGroup = rootView.requireViewById(R.id.callingGroup);
    this.multiPersonIconView = rootView.requireViewById(R.id.multiPersonIconView);
    this.flexbox = rootView.requireViewById(R.id.flexbox);
    this.participantsRecyclerView = rootView.requireViewById(R.id.participantsRecyclerView);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoRoundtableRendererBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_roundtable_renderer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root must be a FrameLayout, else ClassCastException. When attachToParent is true, the
    // view is already in parent by this point.
    return new FragmentVideoRoundtableRendererBinding((FrameLayout) root);
  }
}
