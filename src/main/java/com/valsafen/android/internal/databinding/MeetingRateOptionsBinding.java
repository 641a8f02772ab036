/*
 * Binds meeting_rate_options, a LinearLayout of three buttons: two rating choices and a not-held
 * choice. It implements the androidx ViewBinding interface directly. inflate builds a fresh tree
 * and passes it to bind, which looks each button up by id.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;

/** View binding of meeting_rate_options.xml. */
public final class MeetingRateOptionsBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button firstRateButton;

  @NonNull
  public final Button secondRateButton;

  @NonNull
  public final Button notHeldButton;

  private MeetingRateOptionsBinding(@NonNull LinearLayout rootView, @NonNull Button firstRateButton,
      @NonNull Button secondRateButton, @NonNull Button notHeldButton) {
    this.rootView = rootView;
    this.firstRateButton = firstRateButton;
    this.secondRateButton = secondRateButton;
    this.notHeldButton = notHeldButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingRateOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view stays the LinearLayout that bind casts, while
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.meeting_rate_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeetingRateOptionsBinding bind(@NonNull View rootView) {
    // Buttons are fetched in constructor argument order: the first rating, the second rating, then
    // not-held; the root must be a LinearLayout.
    return new MeetingRateOptionsBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.firstRateButton),
        rootView.findViewById(R.id.secondRateButton),
        rootView.findViewById(R.id.notHeldButton));
  }
}
