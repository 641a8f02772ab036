/*
 * Binds fragment_edit_custom_fields: a header text, a RecyclerView of fields and previous and next
 * page buttons. inflate builds the tree and the private constructor resolves each view from the
 * root, which stays a plain View with no cast.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.compose.components.UnderlinedButtonComposeView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_edit_custom_fields.xml (EditCustomFieldsFragment). */
public final class FragmentEditCustomFieldsBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView fieldList;

  @NonNull
  public final UnderlinedButtonComposeView prevPageButton;

  @NonNull
  public final UnderlinedButtonComposeView nextPageButton;

  /**
   * The lookups happen in the constructor rather than in a static bind, so the only way in is
   * inflate.
   */
  private FragmentEditCustomFieldsBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.headerText = rootView.findViewById(R.id.headerText);
    this.fieldList = rootView.findViewById(R.id.fieldList);
    this.prevPageButton = rootView.findViewById(R.id.prevPageButton);
    this.nextPageButton = rootView.findViewById(R.id.nextPageButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditCustomFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params, then added with addView only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_custom_fields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentEditCustomFieldsBinding(root);
  }
}
