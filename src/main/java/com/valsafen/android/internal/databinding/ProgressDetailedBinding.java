/*
 * Binds progress_detailed: a LinearLayout root with a loader view, a title text and a message
 * text. Both inflate overloads reach bind. bind checks the children in the order loader, title,
 * message, throws on the first one missing, and then builds the holder.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.DravonoLoader;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of progress_detailed.xml. */
public final class ProgressDetailedBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DravonoLoader loader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Private; instances come only from bind after all three views are found.
   */
  private ProgressDetailedBinding(@NonNull LinearLayout rootView, @NonNull DravonoLoader loader, @NonNull TextView titleText, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.loader = loader;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDetailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent;
    // addView attaches it only on request.
    View root = inflater.inflate(R.layout.progress_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDetailedBinding bind(@NonNull View rootView) {
    // The loader is checked first. If it and titleText are both missing, the message names loader.
    DravonoLoader loader = rootView.findViewById(R.id.loader);
    if (loader == null) {
      // getResourceName turns the numeric id into "package:id/loader" for a readable message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.loader));
    }
    TextView titleText = rootView.findViewById(R.id.titleText);
    if (titleText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
    }
    TextView messageText = rootView.findViewById(R.id.messageText);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.messageText));
    }
    // The root must be a LinearLayout, or this cast throws ClassCastException after the lookups
    // have passed.
    return new ProgressDetailedBinding((LinearLayout) rootView, loader, titleText, messageText);
  }
}
