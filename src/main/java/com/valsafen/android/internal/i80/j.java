/*
 * Binds the forms screen: d inflates fragment_forms and bind wraps the empty text, the list and
 * its refresh layout. bind needs a FrameLayout root for its cast.
 */
package com.valsafen.android.internal.i80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_forms.xml: d the empty text, g the forms list, h_3 its refresh. */
public final class j implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView d;

  @NonNull
  public final RecyclerView g;

  @NonNull
  public final SwipeRefreshLayout h_3;

  private j(@NonNull FrameLayout rootView, @NonNull TextView d, @NonNull RecyclerView g,
      @NonNull SwipeRefreshLayout h_3) {
    this.rootView = rootView;
    this.d = d;
    this.g = g;
    this.h_3 = h_3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static j d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root is returned, then adds it to parent when
    // asked; the parent's layout params still apply.
    View root = inflater.inflate(R.layout.fragment_forms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static j bind(@NonNull View rootView) {
    TextView empty = rootView.findViewById(R.id.formsEmpty);
    RecyclerView list = rootView.findViewById(R.id.formsList);
    SwipeRefreshLayout refresh = rootView.findViewById(R.id.formsRefresh);
    // Any id lookup that returned null stops the bind with a NullPointerException.
    if (empty == null || list == null || refresh == null) {
      throw new NullPointerException("Missing required view in fragment_forms");
    }
    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new j((FrameLayout) rootView, empty, list, refresh);
  }
}
