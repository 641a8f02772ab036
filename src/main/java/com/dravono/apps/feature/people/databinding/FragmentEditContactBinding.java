/*
 * Inflates fragment_edit_contact and holds its root with the two phone inputs, the seven text
 * fields for email, company and address, and the previous and next buttons. The constructor looks
 * up every field once from the root, so each view is found a single time per inflation and read
 * later through the fields.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.core.ui.compose.components.UnderlinedButtonComposeView;
import com.dravono.apps.core.ui.compose.components.validatabletextfield.ValidaTableTextFieldView;
import com.dravono.apps.core.ui.widget.PhoneNumberInputView;
import com.dravono.apps.feature.people.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_edit_contact.xml (EditContactDetailsFragment). */
public final class FragmentEditContactBinding implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final PhoneNumberInputView mobilePhoneInput;

  @NonNull
  public final PhoneNumberInputView workPhoneInput;

  @NonNull
  public final ValidaTableTextFieldView emailInput;

  @NonNull
  public final ValidaTableTextFieldView companyInput;

  @NonNull
  public final ValidaTableTextFieldView streetInput;

  @NonNull
  public final ValidaTableTextFieldView cityInput;

  @NonNull
  public final ValidaTableTextFieldView stateInput;

  @NonNull
  public final ValidaTableTextFieldView zipCodeInput;

  @NonNull
  public final ValidaTableTextFieldView countryInput;

  @NonNull
  public final UnderlinedButtonComposeView navPrev;

  @NonNull
  public final UnderlinedButtonComposeView navNext;

  /**
   * Each lookup searches the root's tree by id, and the field keeps whatever the lookup returns.
   */
  private FragmentEditContactBinding(@NonNull View rootView) {
    this.rootView = rootView;
    this.mobilePhoneInput = rootView.findViewById(R.id.mobilePhoneInput);
    this.workPhoneInput = rootView.findViewById(R.id.workPhoneInput);
    this.emailInput = rootView.findViewById(R.id.emailInput);
    this.companyInput = rootView.findViewById(R.id.companyInput);
    this.streetInput = rootView.findViewById(R.id.streetInput);
    this.cityInput = rootView.findViewById(R.id.cityInput);
    this.stateInput = rootView.findViewById(R.id.stateInput);
    this.zipCodeInput = rootView.findViewById(R.id.zipCodeInput);
    this.countryInput = rootView.findViewById(R.id.countryInput);
    this.navPrev = rootView.findViewById(R.id.navPrev);
    this.navNext = rootView.findViewById(R.id.navNext);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the root take its layout parameters from that
    // parent. The call still returns the inflated root rather than the parent, so the binding is
    // built on the right view.
    View root = inflater.inflate(R.layout.fragment_edit_contact, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return new FragmentEditContactBinding(root);
  }
}
