/*
 * Inflates activity_edit_profile and keeps its root together with the toolbar, status text and
 * pager found in it, so callers reach those views through fields.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;
import com.dravono.apps.feature.people.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of activity_edit_profile.xml (EditProfileActivity). */
public final class ActivityEditProfileBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityEditProfileBinding(@NonNull View rootView, @NonNull Toolbar toolbarView,
      @NonNull TextView statusText, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.statusText = statusText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root comes back unattached and its own layout attributes are
    // not turned into layout parameters. The three views are looked up once here and handed to the
    // constructor.
    View root = inflater.inflate(R.layout.activity_edit_profile, null, false);
    return new ActivityEditProfileBinding(root, root.findViewById(R.id.toolbarView),
        root.findViewById(R.id.statusText), root.findViewById(R.id.viewPager));
  }
}
