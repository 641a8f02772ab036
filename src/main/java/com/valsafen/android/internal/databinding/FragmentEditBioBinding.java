/*
 * Binds fragment_edit_bio, the about-me text input with its labels, a RecyclerView of fields and
 * previous and next page buttons. The private constructor does the lookups from the root, and
 * inflate is the only way to get an instance; there is no separate bind. The root is kept as a
 * plain View, so the layout's root element type is not fixed here.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.compose.components.UnderlinedButtonComposeView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_edit_bio.xml (EditBioFragment). */
public final class FragmentEditBioBinding implements HasRootView {
  /**
   * Typed as View, so no cast is made and any root element type inflates without a
   * ClassCastException.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final EditText aboutMeEditText;

  @NonNull
  public final TextView aboutMeLimitLabel;

  @NonNull
  public final TextView fieldsTitle;

  @NonNull
  public final TextView infoLabel;

  @NonNull
  public final RecyclerView fieldsRecycler;

  @NonNull
  public final UnderlinedButtonComposeView prevPageButton;

  @NonNull
  public final UnderlinedButtonComposeView nextPageButton;

  /**
   * Each field is filled straight from findViewById on the given root, in declared order, with the
   * result assigned as returned.
   */
  private FragmentEditBioBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.inputLabel = rootView.findViewById(R.id.inputLabel);
    this.aboutMeEditText = rootView.findViewById(R.id.aboutMeEditText);
    this.aboutMeLimitLabel = rootView.findViewById(R.id.aboutMeLimitLabel);
    this.fieldsTitle = rootView.findViewById(R.id.fieldsTitle);
    this.infoLabel = rootView.findViewById(R.id.infoLabel);
    this.fieldsRecycler = rootView.findViewById(R.id.fieldsRecycler);
    this.prevPageButton = rootView.findViewById(R.id.prevPageButton);
    this.nextPageButton = rootView.findViewById(R.id.nextPageButton);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root's layout params; with attachToParent set to true the root is
    // added through addView, so the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_edit_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new FragmentEditBioBinding(root);
  }
}
