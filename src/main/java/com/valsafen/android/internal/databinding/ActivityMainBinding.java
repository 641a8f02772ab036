/*
 * Wraps activity_main, a LinearLayout root holding a BottomNavigationView, so callers reach both
 * as typed fields. Both inflate overloads end in bind, which is also the entry for a tree inflated
 * elsewhere. bind looks up the navigation view and throws a NullPointerException naming the
 * resource when it is absent.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of activity_main.xml. */
public final class ActivityMainBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomNavigationView bottomNavigation) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means LayoutInflater applies none of the root's layout_width or
    // layout_height from the XML until a parent lays it out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // The tree is inflated detached, so inflate returns the root and not the parent. With
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    BottomNavigationView bottomNavigation = rootView.findViewById(R.id.bottomNavigation);
    if (bottomNavigation == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bottomNavigation));
    }
    // The cast holds only while activity_main's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ActivityMainBinding((LinearLayout) rootView, bottomNavigation);
  }
}
