/*
 * Binds bottom_menu_item, a FrameLayout root holding one TextView, menuItem. Both inflate
 * overloads and bind follow the same detached-inflate, optional-attach, look-up-and-check path as
 * the other bindings here.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of bottom_menu_item.xml. */
public final class BottomMenuItemBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView menuItem;

  private BottomMenuItemBinding(@NonNull FrameLayout rootView, @NonNull TextView menuItem) {
    this.rootView = rootView;
    this.menuItem = menuItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root. Its layout_width
    // and layout_height from the XML are therefore dropped until a parent assigns new ones.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_menu_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuItemBinding bind(@NonNull View rootView) {
    // An absent menuItem makes bind throw, with the resource name of the id in the message.
    TextView menuItem = rootView.findViewById(R.id.menuItem);
    if (menuItem == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.menuItem));
    }
    // The cast requires the root of bottom_menu_item to stay a FrameLayout.
    return new BottomMenuItemBinding((FrameLayout) rootView, menuItem);
  }
}
