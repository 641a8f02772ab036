/*
 * Binds fragment_program_playlist: a CoordinatorLayout with a loader frame, a shimmer placeholder,
 * a retry button and a bottom sheet that lists the playlist's sessions. bind builds the two holder
 * classes, Placeholder and Sheet, from the views it finds, and Sheet then resolves its own
 * children inside the sheet's subtree. Callers reach the sheet's toggle, title, arrow and list
 * through sheet rather than through top-level fields.
 */
package com.valsafen.android.internal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;
import com.valsafen.android.internal.views.ShimmerLayout;

/** View binding of fragment_program_playlist.xml. */
public final class FragmentProgramPlaylistBinding implements HasRootView {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout loader;

  /**
   * Wraps the view with R.id.placeholder, which must be a ShimmerLayout for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final Placeholder placeholder;

  @NonNull
  public final Button retryButton;

  /**
   * Holds the bottom sheet root and the views inside it.
   */
  @NonNull
  public final Sheet sheet;

  private FragmentProgramPlaylistBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout loader,
      @NonNull Placeholder placeholder, @NonNull Button retryButton, @NonNull Sheet sheet) {
    this.rootView = rootView;
    this.loader = loader;
    this.placeholder = placeholder;
    this.retryButton = retryButton;
    this.sheet = sheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgramPlaylistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only sizes the root's layout params; attachToParent set to true means addView on
    // the parent, which then must be non-null.
    View root = inflater.inflate(R.layout.fragment_program_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramPlaylistBinding bind(@NonNull View rootView) {
    // Placeholder and Sheet are built here from views found under the root; the Sheet constructor
    // does its own lookups, so its children are resolved only after the sheet itself has been
    // found.
    return new FragmentProgramPlaylistBinding((CoordinatorLayout) rootView, rootView.findViewById(R.id.loader),
        new Placeholder(rootView.findViewById(R.id.placeholder)), rootView.findViewById(R.id.retryButton),
        new Sheet(rootView.findViewById(R.id.sheet)));
  }

  /** The loading placeholder. */
  public static final class Placeholder {
    @NonNull
    public final ShimmerLayout shimmer;

    Placeholder(@NonNull ShimmerLayout shimmer) {
      this.shimmer = shimmer;
    }
  }

  /** The bottom sheet of the playlist's sessions. */
  public static final class Sheet {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayout toggle;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final RecyclerView programList;

    /**
     * Lookups start from the sheet root, so an id such as R.id.toggle matches only inside the
     * sheet, even if the same id appears elsewhere in the fragment.
     */
    Sheet(@NonNull ConstraintLayout root) {
      this.root = root;
      this.toggle = root.findViewById(R.id.toggle);
      this.titleView = root.findViewById(R.id.titleView);
      this.arrow = root.findViewById(R.id.arrow);
      this.programList = root.findViewById(R.id.programList);
    }
  }
}
