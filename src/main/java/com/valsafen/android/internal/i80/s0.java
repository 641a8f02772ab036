/*
 * Binds the loading placeholder of a question row. d inflates list_item_question_loading and the
 * constructor finds the picture-shaped view d and the text-shaped line c_3. The root is cast to
 * LinearLayout.
 */
package com.valsafen.android.internal.i80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of list_item_question_loading.xml: d the picture's shape, c_3 the text's. */
public final class s0 implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View d;

  @NonNull
  public final View c_3;

  private s0(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // requireViewById throws when an id is missing, so neither field can be null.
    this.d = rootView.requireViewById(R.id.questionLoadingImage);
    this.c_3 = rootView.requireViewById(R.id.questionLoadingLine);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static s0 d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the layout's own root, which the constructor needs as a
    // LinearLayout.
    View root = inflater.inflate(R.layout.list_item_question_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new s0((LinearLayout) root);
  }
}
