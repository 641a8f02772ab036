package com.valsafen.android.internal.pb0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/**
 * View binding of fragment_sort_type.xml (SortTypeFragment): b is the list of sorts.
 */
public final class k implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView b;

  private k(@NonNull View rootView, @NonNull RecyclerView b) {
    this.rootView = rootView;
    this.b = b;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** Inflates the layout, attaching it to parent when asked (inflate). */
  @NonNull
  public static k d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sort_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new k(root, root.findViewById(R.id.sortTypes));
  }
}
