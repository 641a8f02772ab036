/*
 * Binds fragment_meeting from the meetings feature module's resources: a FrameLayout holding a
 * header, a swipe-to-refresh list, an idle state, a paging error view, a mask overlay and a
 * ComposeView for dialogs. inflate builds the tree and passes it to bind. bind routes every lookup
 * through the required helper, so any missing id throws with its resource name. The header and the
 * idle view are wrapped in their own nested bindings, which check their own subtrees.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.feature.meetings.MaskOverlayView;
import com.dravono.apps.feature.meetings.R;
import com.valsafen.android.internal.paging.PagingErrorView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_meeting.xml. */
public final class FragmentMeetingBinding implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A nested binding: the header's children are reached through it, not through fields on this
   * class.
   */
  @NonNull
  public final MeetingHeaderBinding header;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Also a nested binding, built from the view with R.id.idleView.
   */
  @NonNull
  public final MeetingIdleBinding idleView;

  @NonNull
  public final PagingErrorView errorView;

  @NonNull
  public final MaskOverlayView maskOverlay;

  @NonNull
  public final ComposeView dialogComposeView;

  private FragmentMeetingBinding(@NonNull FrameLayout rootView, @NonNull MeetingHeaderBinding header, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView recyclerView, @NonNull MeetingIdleBinding idleView, @NonNull PagingErrorView errorView, @NonNull MaskOverlayView maskOverlay, @NonNull ComposeView dialogComposeView) {
    this.rootView = rootView;
    this.header = header;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.idleView = idleView;
    this.errorView = errorView;
    this.maskOverlay = maskOverlay;
    this.dialogComposeView = dialogComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeetingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Same two-step pattern as the other bindings: inflate against the parent without attaching,
    // then addView only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeetingBinding bind(@NonNull View rootView) {
    // The header is resolved and bound first, so a layout missing both the header and the list
    // reports the header; a header present but with broken children fails inside
    // MeetingHeaderBinding.bind before the remaining ids are checked.
    MeetingHeaderBinding header = MeetingHeaderBinding.bind(required(rootView, R.id.header));
    SwipeRefreshLayout swipeRefresh = required(rootView, R.id.swipeRefresh);
    RecyclerView recyclerView = required(rootView, R.id.recyclerView);
    MeetingIdleBinding idleView = MeetingIdleBinding.bind(required(rootView, R.id.idleView));
    PagingErrorView errorView = required(rootView, R.id.errorView);
    MaskOverlayView maskOverlay = required(rootView, R.id.maskOverlay);
    ComposeView dialogComposeView = required(rootView, R.id.dialogComposeView);
    // The root is cast to FrameLayout last, after all children have been found.
    return new FragmentMeetingBinding((FrameLayout) rootView, header, swipeRefresh, recyclerView, idleView, errorView, maskOverlay, dialogComposeView);
  }

  /**
   * The generic type is inferred from the caller's assignment target, so a view of the wrong class
   * found under a valid id throws ClassCastException at that assignment rather than here.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
