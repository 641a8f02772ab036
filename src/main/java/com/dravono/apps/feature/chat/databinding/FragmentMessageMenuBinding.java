/*
 * Binds fragment_message_menu: a LinearLayout root holding four reaction toggle buttons, a divider
 * and a RecyclerView. inflate hands the new view to bind, which casts it and lets the constructor
 * resolve every child by id.
 */
package com.dravono.apps.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ToggleButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_message_menu.xml. */
public final class FragmentMessageMenuBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToggleButton firstReaction;

  @NonNull
  public final ToggleButton secondReaction;

  @NonNull
  public final ToggleButton thirdReaction;

  @NonNull
  public final ToggleButton fourthReaction;

  @NonNull
  public final View reactionsDivider;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMessageMenuBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // requireViewById throws IllegalArgumentException when an id is not under the root. A layout
    // without any of these six views therefore fails here, while the binding is built, not later
    // when the field is used.
    this.firstReaction = rootView.requireViewById(R.id.firstReaction);
    this.secondReaction = rootView.requireViewById(R.id.secondReaction);
    this.thirdReaction = rootView.requireViewById(R.id.thirdReaction);
    this.fourthReaction = rootView.requireViewById(R.id.fourthReaction);
    this.reactionsDivider = rootView.requireViewById(R.id.reactionsDivider);
    this.recyclerView = rootView.requireViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_message_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null here. Passing it with false to inflate above only gave the root
      // layout params from parent; this line does the attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageMenuBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout throws ClassCastException before any child lookup runs.
    return new FragmentMessageMenuBinding((LinearLayout) rootView);
  }
}
