/*
 * Binds fragment_event, whose FrameLayout root holds a toolbar, a refreshable RecyclerView, a join
 * prompt card with three action buttons, and a scan button. bind finds the nine views by id with
 * require, and the private constructor regroups them. The toolbar goes inside a ToolbarContainer
 * inside a ToolbarLayout, and the three buttons go into ActionButtons. Callers reach the toolbar
 * as toolbarLayout.toolbarContainer.toolbarView and a button as actionButtons.primaryAction.
 */
package com.dravono.apps.feature.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.android.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** View binding of fragment_event.xml. */
public final class FragmentEventBinding {
  /** The toolbar part. */
  public static final class ToolbarLayout {
    @NonNull
    public final ToolbarContainer toolbarContainer;

    /**
     * Package-private, so only code in this package can create it; this binding's constructor
     * does.
     */
    ToolbarLayout(@NonNull ToolbarContainer toolbarContainer) {
      this.toolbarContainer = toolbarContainer;
    }
  }

  /** The toolbar itself. */
  public static final class ToolbarContainer {
    @NonNull
    public final Toolbar toolbarView;

    ToolbarContainer(@NonNull Toolbar toolbarView) {
      this.toolbarView = toolbarView;
    }
  }

  /** The join prompt's buttons. */
  public static final class ActionButtons {
    @NonNull
    public final Button primaryAction;

    @NonNull
    public final Button secondaryAction;

    @NonNull
    public final Button tertiaryAction;

    /**
     * The three buttons are found separately by id in bind and are only grouped here.
     */
    ActionButtons(@NonNull Button primaryAction, @NonNull Button secondaryAction, @NonNull Button tertiaryAction) {
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.tertiaryAction = tertiaryAction;
    }
  }

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarLayout toolbarLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout joinEventPromptCard;

  @NonNull
  public final ActionButtons actionButtons;

  @NonNull
  public final FloatingActionButton scanButton;

  private FragmentEventBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbarView, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout joinEventPromptCard, @NonNull Button primaryAction,
      @NonNull Button secondaryAction, @NonNull Button tertiaryAction, @NonNull FloatingActionButton scanButton) {
    this.rootView = rootView;
    // Fresh wrappers are made for each binding and only hold references; the toolbar is still the
    // view found by id.
    this.toolbarLayout = new ToolbarLayout(new ToolbarContainer(toolbarView));
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
    this.joinEventPromptCard = joinEventPromptCard;
    this.actionButtons = new ActionButtons(primaryAction, secondaryAction, tertiaryAction);
    this.scanButton = scanButton;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // Every lookup searches from the root, so the grouping into toolbar and button holders does
    // not depend on where the views sit in the tree. The root cast runs first, then the first
    // missing id in argument order aborts with a NullPointerException.
    return new FragmentEventBinding((FrameLayout) rootView, require(rootView, R.id.toolbarView), require(rootView, R.id.swipeRefresh),
        require(rootView, R.id.recyclerView), require(rootView, R.id.joinEventPromptCard), require(rootView, R.id.primaryAction),
        require(rootView, R.id.secondaryAction), require(rootView, R.id.tertiaryAction), require(rootView, R.id.scanButton));
  }

  private static <T extends View> T require(View rootView, int id) {
    // findViewById returns the first match it meets in the tree, so an id that appears twice binds
    // its first occurrence.
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
