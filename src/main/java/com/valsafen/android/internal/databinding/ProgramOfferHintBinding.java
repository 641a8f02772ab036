/*
 * Wraps an existing program_offer_hint view tree: a FrameLayout root, a LinearLayout container,
 * the hint text and a go button. It offers only bind, so the caller must already hold the inflated
 * view. bind looks up the three children and passes them straight to the private constructor.
 */
package com.valsafen.android.internal.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of program_offer_hint.xml. */
public final class ProgramOfferHintBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout hintContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button goButton;

  /**
   * Parameter order is container, text, button, and bind relies on matching it.
   */
  private ProgramOfferHintBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout hintContainer,
      @NonNull TextView hintText, @NonNull Button goButton) {
    this.rootView = rootView;
    this.hintContainer = hintContainer;
    this.hintText = hintText;
    this.goButton = goButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramOfferHintBinding bind(@NonNull View rootView) {
    // Each generic findViewById result takes its type from the matching constructor parameter, so
    // swapping the three lookups would cast views to the wrong classes. The root is cast to
    // FrameLayout before any lookup.
    return new ProgramOfferHintBinding((FrameLayout) rootView, rootView.findViewById(R.id.hintContainer),
        rootView.findViewById(R.id.hintText), rootView.findViewById(R.id.goButton));
  }
}
