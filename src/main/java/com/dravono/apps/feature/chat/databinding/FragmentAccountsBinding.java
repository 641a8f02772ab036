/*
 * Wraps the inflated fragment_accounts layout, whose root view is itself the accounts
 * RecyclerView, so the binding holds one view under two names. inflate builds the view and hands
 * it to bind, which checks the view's type before constructing.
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

/** View binding of fragment_accounts.xml. */
public final class FragmentAccountsBinding implements HasRootView {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView accountsList;

  private FragmentAccountsBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    // Same object as rootView, because the layout's root is the list.
    this.accountsList = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_accounts, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The inflate call above passed false,
      // so it only took the root's layout params from parent, and the attaching happens here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountsBinding bind(@NonNull View rootView) {
    // instanceof is false for null as well, so a null root or a non-RecyclerView root ends in the
    // NullPointerException below rather than a ClassCastException.
    if (!(rootView instanceof RecyclerView)) {
      throw new NullPointerException("Missing required view in fragment_accounts");
    }
    return new FragmentAccountsBinding((RecyclerView) rootView);
  }
}
