/*
 * Binds fragment_dialog_login_confirmation, a LinearLayout holding a Lottie animation, title and
 * message texts, and cancel and action buttons. The inflate overloads build the tree and hand it
 * to bind, which checks each required view in turn and throws for the first one missing.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.airbnb.lottie.LottieAnimationView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_dialog_login_confirmation.xml. */
public final class FragmentDialogLoginConfirmationBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button actionButton;

  /**
   * Private, so only bind creates instances, after all five views have been found.
   */
  private FragmentDialogLoginConfirmationBinding(@NonNull LinearLayout rootView, @NonNull LottieAnimationView animationView, @NonNull TextView titleText, @NonNull TextView messageText, @NonNull Button cancelButton, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleText = titleText;
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogLoginConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree; the caller, for example a dialog that sets this root as its content,
    // adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogLoginConfirmationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; with attachToParent set to true the root is added
    // by addView, so a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_dialog_login_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogLoginConfirmationBinding bind(@NonNull View rootView) {
    // The checks run in order: animation, title, message, cancel, action. If both buttons are
    // absent, the error names R.id.cancelButton, because it is checked first.
    LottieAnimationView animationView = rootView.findViewById(R.id.animationView);
    if (animationView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.animationView));
    }
    TextView titleText = rootView.findViewById(R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
    }
    TextView messageText = rootView.findViewById(R.id.messageText);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageText));
    }
    Button cancelButton = rootView.findViewById(R.id.cancelButton);
    if (cancelButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cancelButton));
    }
    Button actionButton = rootView.findViewById(R.id.actionButton);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton));
    }
    // The root is cast to LinearLayout, so binding a view of any other type throws
    // ClassCastException even when every child is present.
    return new FragmentDialogLoginConfirmationBinding((LinearLayout) rootView, animationView, titleText, messageText, cancelButton, actionButton);
  }
}
