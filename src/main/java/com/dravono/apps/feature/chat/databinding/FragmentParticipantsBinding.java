/*
 * Binds fragment_participants, whose root is the participants RecyclerView itself. inflate creates
 * the view and passes it to bind, which casts it.
 */
package com.dravono.apps.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_participants.xml. */
public final class FragmentParticipantsBinding implements HasRootView {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView participantsList;

  private FragmentParticipantsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    // Both fields refer to the one RecyclerView, the layout's root.
    this.participantsList = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_participants, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; the inflate call above used parent
      // only for the root's layout params.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipantsBinding bind(@NonNull View rootView) {
    // A root of any other view type throws ClassCastException here.
    return new FragmentParticipantsBinding((RecyclerView) rootView);
  }
}
