/*
 * Binds base_form, the LinearLayout that form rows share: a separator, title, age and details
 * texts, a submit button, an info text, a loader and a FrameLayout container. inflate creates the
 * tree detached, optionally adds it to parent, and passes it to bind. bind looks up all eight
 * views by their form-prefixed ids before checking any of them. Because the ids differ from title,
 * agoText, details and separator, this binding does not reuse ActivityMetadataBinding or
 * ActivitySeparatorBinding.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of base_form.xml: the views that every form row shares. */
public final class BaseFormBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView agoText;

  @NonNull
  public final TextView details;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView infoText;

  /**
   * Typed as a plain View, so any view type with the formLoader id satisfies the lookup.
   */
  @NonNull
  public final View loader;

  /**
   * The one FrameLayout in the form; anything added to it follows FrameLayout's stacking layout
   * rules.
   */
  @NonNull
  public final FrameLayout container;

  private BaseFormBinding(@NonNull LinearLayout rootView, @NonNull View separator, @NonNull TextView title,
      @NonNull TextView agoText, @NonNull TextView details, @NonNull Button submitButton,
      @NonNull TextView infoText, @NonNull View loader, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.separator = separator;
    this.title = title;
    this.agoText = agoText;
    this.details = details;
    this.submitButton = submitButton;
    this.infoText = infoText;
    this.loader = loader;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_form, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFormBinding bind(@NonNull View rootView) {
    View separator = rootView.findViewById(R.id.formSeparator);
    TextView title = rootView.findViewById(R.id.formTitle);
    TextView agoText = rootView.findViewById(R.id.formAgo);
    TextView details = rootView.findViewById(R.id.formDetails);
    Button submitButton = rootView.findViewById(R.id.formSubmit);
    TextView infoText = rootView.findViewById(R.id.formInfo);
    View loader = rootView.findViewById(R.id.formLoader);
    FrameLayout container = rootView.findViewById(R.id.formContainer);
    // A single combined check covers all eight lookups. The message names only the layout, so
    // finding which view is absent means checking each form-prefixed id in base_form.xml against
    // these eight.
    if (separator == null || title == null || agoText == null || details == null || submitButton == null
        || infoText == null || loader == null || container == null) {
      throw new NullPointerException("Missing required view in base_form");
    }
    // A root that is not a LinearLayout throws ClassCastException here, after the null checks have
    // passed.
    return new BaseFormBinding((LinearLayout) rootView, separator, title, agoText, details, submitButton,
        infoText, loader, container);
  }
}
