/*
 * Binds program_view, a LinearLayout with the same fourteen children as program_full_view plus an
 * actionButton, fifteen in all. inflate delegates to bind, which finds each child by id in field
 * order and throws on the first one missing. Only after every lookup passes does bind cast the
 * root and construct the immutable holder.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.utils.SparkButton;
import com.dravono.apps.core.ui.widget.TimeProgressView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of program_view.xml. */
public final class ProgramViewBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView limitIconImage;

  @NonNull
  public final TextView limitText;

  /**
   * Declared as SparkButton, so the layout's attendButton must be that class or a subclass.
   */
  @NonNull
  public final SparkButton attendButton;

  @NonNull
  public final TimeProgressView timeProgressView;

  @NonNull
  public final TextView liveBadgeText;

  @NonNull
  public final TextView timeText;

  /**
   * actionButton is the one child this layout has beyond program_full_view. It is a plain platform
   * Button, unlike the two SparkButtons.
   */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final SparkButton bookmarkButton;

  @NonNull
  public final ImageView timeIconImage;

  /**
   * The ComposeView only hosts Compose content; this binding exposes it but sets no content on it.
   */
  @NonNull
  public final ComposeView tagsComposeView;

  /**
   * infoRecyclerView and exhibitorsRecyclerView are only located here; adapters and layout
   * managers are not set by the binding.
   */
  @NonNull
  public final RecyclerView infoRecyclerView;

  @NonNull
  public final RecyclerView exhibitorsRecyclerView;

  /**
   * Typed as plain View, so any widget under separatorView satisfies the lookup.
   */
  @NonNull
  public final View separatorView;

  /**
   * Private; reached only from bind, which has already null-checked each of the fifteen children.
   */
  private ProgramViewBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView limitIconImage, @NonNull TextView limitText, @NonNull SparkButton attendButton, @NonNull TimeProgressView timeProgressView, @NonNull TextView liveBadgeText, @NonNull TextView timeText, @NonNull Button actionButton, @NonNull ImageView bannerImage, @NonNull SparkButton bookmarkButton, @NonNull ImageView timeIconImage, @NonNull ComposeView tagsComposeView, @NonNull RecyclerView infoRecyclerView, @NonNull RecyclerView exhibitorsRecyclerView, @NonNull View separatorView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.limitIconImage = limitIconImage;
    this.limitText = limitText;
    this.attendButton = attendButton;
    this.timeProgressView = timeProgressView;
    this.liveBadgeText = liveBadgeText;
    this.timeText = timeText;
    this.actionButton = actionButton;
    this.bannerImage = bannerImage;
    this.bookmarkButton = bookmarkButton;
    this.timeIconImage = timeIconImage;
    this.tagsComposeView = tagsComposeView;
    this.infoRecyclerView = infoRecyclerView;
    this.exhibitorsRecyclerView = exhibitorsRecyclerView;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still yields layout params for parent's type.
    // Attachment happens via addView, so both paths reach the same bind.
    View root = inflater.inflate(R.layout.program_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramViewBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first null. For example, with timeText and
    // actionButton both missing, the exception names timeText.
    TextView titleText = rootView.findViewById(R.id.titleText);
    if (titleText == null) {
      // getResourceName renders the id as "package:id/titleText" for the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.titleText));
    }
    ImageView limitIconImage = rootView.findViewById(R.id.limitIconImage);
    if (limitIconImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.limitIconImage));
    }
    TextView limitText = rootView.findViewById(R.id.limitText);
    if (limitText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.limitText));
    }
    // findViewById's generic result is cast to SparkButton on assignment, so a mismatched view
    // class throws ClassCastException before the null check.
    SparkButton attendButton = rootView.findViewById(R.id.attendButton);
    if (attendButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.attendButton));
    }
    TimeProgressView timeProgressView = rootView.findViewById(R.id.timeProgressView);
    if (timeProgressView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeProgressView));
    }
    TextView liveBadgeText = rootView.findViewById(R.id.liveBadgeText);
    if (liveBadgeText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.liveBadgeText));
    }
    TextView timeText = rootView.findViewById(R.id.timeText);
    if (timeText == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeText));
    }
    // actionButton is checked between timeText and bannerImage, so its absence is reported only
    // when every earlier child is present.
    Button actionButton = rootView.findViewById(R.id.actionButton);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton));
    }
    ImageView bannerImage = rootView.findViewById(R.id.bannerImage);
    if (bannerImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bannerImage));
    }
    SparkButton bookmarkButton = rootView.findViewById(R.id.bookmarkButton);
    if (bookmarkButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bookmarkButton));
    }
    ImageView timeIconImage = rootView.findViewById(R.id.timeIconImage);
    if (timeIconImage == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.timeIconImage));
    }
    // A missing tagsComposeView is reported the same way as any other child.
    ComposeView tagsComposeView = rootView.findViewById(R.id.tagsComposeView);
    if (tagsComposeView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tagsComposeView));
    }
    RecyclerView infoRecyclerView = rootView.findViewById(R.id.infoRecyclerView);
    if (infoRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.infoRecyclerView));
    }
    RecyclerView exhibitorsRecyclerView = rootView.findViewById(R.id.exhibitorsRecyclerView);
    if (exhibitorsRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.exhibitorsRecyclerView));
    }
    // separatorView is checked last, after all fourteen other children.
    View separatorView = rootView.findViewById(R.id.separatorView);
    if (separatorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.separatorView));
    }
    // The root must be a LinearLayout. The cast comes after every lookup, so a wrong root type
    // throws ClassCastException rather than a missing-view message.
    return new ProgramViewBinding((LinearLayout) rootView, titleText, limitIconImage, limitText, attendButton, timeProgressView, liveBadgeText, timeText, actionButton, bannerImage, bookmarkButton, timeIconImage, tagsComposeView, infoRecyclerView, exhibitorsRecyclerView, separatorView);
  }
}
