/*
 * Binds meeting_participants_view, whose children are merged straight into a host ViewGroup: an
 * exhibitor info view, a user info view and an included multi-participant container. A merge
 * layout has no root of its own, so inflate adds the children to the parent and then binds that
 * parent, and getRoot returns the host. bind checks the three ids in order and binds the include
 * through MultiParticipantsContainerBinding.bind.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.widget.ExhibitorInfoView;
import com.dravono.apps.core.ui.widget.UserInfoView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of meeting_participants_view.xml, a merge layout: one exhibitor, one person, or several. */
public final class MeetingParticipantsViewBinding implements HasRootView {
  /**
   * The host that holds the merged children, typed as plain View so any container can serve.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ExhibitorInfoView exhibitorInfoView;

  @NonNull
  public final UserInfoView userInfoView;

  @NonNull
  public final MultiParticipantsContainerBinding multiParticipantsContainerIncluded;

  private MeetingParticipantsViewBinding(@NonNull View rootView, @NonNull ExhibitorInfoView exhibitorInfoView,
      @NonNull UserInfoView userInfoView, @NonNull MultiParticipantsContainerBinding multiParticipantsContainerIncluded) {
    this.rootView = rootView;
    this.exhibitorInfoView = exhibitorInfoView;
    this.userInfoView = userInfoView;
    this.multiParticipantsContainerIncluded = multiParticipantsContainerIncluded;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because a merge layout can only be inflated into an existing container with
   * attachment, which this two-argument inflate does when given a non-null parent.
   */
  @NonNull
  public static MeetingParticipantsViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    inflater.inflate(R.layout.meeting_participants_view, parent);
    // The merged children now sit directly inside parent, so parent is the root that bind searches
    // and stores.
    return bind(parent);
  }

  @NonNull
  public static MeetingParticipantsViewBinding bind(@NonNull View rootView) {
    ExhibitorInfoView exhibitorInfoView = rootView.findViewById(R.id.exhibitorInfoView);
    if (exhibitorInfoView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exhibitorInfoView));
    }
    UserInfoView userInfoView = rootView.findViewById(R.id.userInfoView);
    if (userInfoView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.userInfoView));
    }
    // The include's root view, which MultiParticipantsContainerBinding.bind casts to LinearLayout.
    View multi = rootView.findViewById(R.id.multiParticipantsContainerIncluded);
    if (multi == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.multiParticipantsContainerIncluded));
    }
    return new MeetingParticipantsViewBinding(rootView, exhibitorInfoView, userInfoView, MultiParticipantsContainerBinding.bind(multi));
  }
}
