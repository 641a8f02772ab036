/*
 * Binds the views of the edit-general-info layout. The static d inflates the layout without
 * attaching it, adds it to the parent only when asked, and the private constructor then looks up
 * each field by id. The fragment reaches the name, company and job title inputs, the picture with
 * its initial-letter placeholder, and two underlined buttons through the public fields.
 */
package com.valsafen.android.internal.pb0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.core.ui.compose.components.UnderlinedButtonComposeView;
import com.dravono.apps.core.ui.compose.components.validatabletextfield.ValidaTableTextFieldView;
import com.dravono.apps.feature.people.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_edit_general_info.xml (EditGeneralInfoFragment). */
public final class g implements HasRootView {
  @NonNull
  private final View rootView;

  /** The placeholder behind the initial letter, shown while there is no picture. */
  @NonNull
  public final View b;

  /** Company. */
  @NonNull
  public final ValidaTableTextFieldView d;

  /** First name. */
  @NonNull
  public final ValidaTableTextFieldView f;

  /** The profile picture. */
  @NonNull
  public final ImageView g;

  /** Job title. */
  @NonNull
  public final ValidaTableTextFieldView j;

  /** Last name. */
  @NonNull
  public final ValidaTableTextFieldView l;

  /**
   * The button with id navNext.
   */
  @NonNull
  public final UnderlinedButtonComposeView m;

  /** The initial letter. */
  @NonNull
  public final TextView n;

  /**
   * The button with id navPrev.
   */
  @NonNull
  public final UnderlinedButtonComposeView o;

  /**
   * Each view is found by id in the inflated tree; an id the layout lacks leaves its field null.
   */
  private g(@NonNull View rootView) {
    this.rootView = rootView;
    this.b = rootView.findViewById(R.id.profileImagePlaceholder);
    this.d = rootView.findViewById(R.id.companyNameInput);
    this.f = rootView.findViewById(R.id.firstNameInput);
    this.g = rootView.findViewById(R.id.profileImage);
    this.j = rootView.findViewById(R.id.jobTitleInput);
    this.l = rootView.findViewById(R.id.lastNameInput);
    this.m = rootView.findViewById(R.id.navNext);
    this.n = rootView.findViewById(R.id.initialLetter);
    this.o = rootView.findViewById(R.id.navPrev);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static g d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must not be
    // null, since it is used directly.
    View root = inflater.inflate(R.layout.fragment_edit_general_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new g(root);
  }
}
