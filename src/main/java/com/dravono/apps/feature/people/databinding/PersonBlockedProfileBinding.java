/*
 * Binds an already inflated person_blocked_profile layout whose root is a LinearLayout holding a
 * retry button. It has no inflate, so an enclosing binding such as FragmentUserBinding creates it
 * from the included view.
 */
package com.dravono.apps.feature.people.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import com.dravono.apps.feature.people.R;

/** View binding of person_blocked_profile.xml. */
public final class PersonBlockedProfileBinding {
  @NonNull
  public final LinearLayout blockedProfileContainer;

  @NonNull
  public final Button retry;

  private PersonBlockedProfileBinding(@NonNull LinearLayout blockedProfileContainer, @NonNull Button retry) {
    this.blockedProfileContainer = blockedProfileContainer;
    this.retry = retry;
  }

  @NonNull
  public LinearLayout getRoot() {
    return blockedProfileContainer;
  }

  @NonNull
  public static PersonBlockedProfileBinding bind(@NonNull View rootView) {
    // The view passed in is the container itself, cast to LinearLayout.
    return new PersonBlockedProfileBinding((LinearLayout) rootView, rootView.findViewById(R.id.retry));
  }
}
