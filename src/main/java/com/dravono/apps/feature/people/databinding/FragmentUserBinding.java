/*
 * Binds fragment_user, whose root is itself the swipe refresh layout, together with a recycler
 * view and an included blocked-profile layout that gets its own binding. inflate inflates,
 * optionally attaches, and then calls bind.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.feature.people.R;

/** View binding of fragment_user.xml (PersonFragment). */
public final class FragmentUserBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final PersonBlockedProfileBinding blockedProfile;

  private FragmentUserBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull PersonBlockedProfileBinding blockedProfile) {
    this.rootView = rootView;
    // refreshLayout and rootView are the same object, because the layout's root is the refresh
    // layout.
    this.refreshLayout = rootView;
    this.recyclerView = recyclerView;
    this.blockedProfile = blockedProfile;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBinding bind(@NonNull View rootView) {
    // The view with id blockedProfile goes to PersonBlockedProfileBinding.bind, which treats it as
    // that binding's LinearLayout root.
    return new FragmentUserBinding((SwipeRefreshLayout) rootView, rootView.findViewById(R.id.recyclerView),
        PersonBlockedProfileBinding.bind(rootView.findViewById(R.id.blockedProfile)));
  }
}
