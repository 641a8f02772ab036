/*
 * Binds the time conflict bottom sheet. d inflates it and attaches it when asked. bind resolves
 * all seven required views through the shared required helper, and the nested Loader binds the
 * included loader layout. Arguments are evaluated left to right, so the first missing id in the
 * listed order is the one reported.
 */
package com.valsafen.android.internal.l60;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of time_conflict_bottom_sheet.xml. */
public final class q3 implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  /** The primary action. */
  @NonNull
  public final Button b;

  /** The row of the two actions. */
  @NonNull
  public final LinearLayout c_3;

  /** The conflicting items. */
  @NonNull
  public final RecyclerView d;

  /** The close button. */
  @NonNull
  public final Button e;

  /** The secondary action. */
  @NonNull
  public final Button f_3;

  /** The title. */
  @NonNull
  public final TextView g;

  /** The loading indicator (time_conflict_loader.xml). */
  @NonNull
  public final Loader h;

  private q3(@NonNull LinearLayout rootView, @NonNull Button b, @NonNull LinearLayout c_3,
      @NonNull RecyclerView d, @NonNull Button e, @NonNull Button f_3, @NonNull TextView g,
      @NonNull Loader h) {
    this.rootView = rootView;
    this.b = b;
    this.c_3 = c_3;
    this.d = d;
    this.e = e;
    this.f_3 = f_3;
    this.g = g;
    this.h = h;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static q3 d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView, not by the inflater, so a null parent with true
    // throws.
    View root = inflater.inflate(R.layout.time_conflict_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static q3 bind(@NonNull View rootView) {
    // Each required call infers its view type from the constructor parameter it fills. An id whose
    // view has another type fails here with ClassCastException rather than inside required.
    return new q3((LinearLayout) rootView,
        required(rootView, R.id.time_conflict_primary),
        required(rootView, R.id.time_conflict_buttons),
        required(rootView, R.id.time_conflict_list),
        required(rootView, R.id.time_conflict_close),
        required(rootView, R.id.time_conflict_secondary),
        required(rootView, R.id.time_conflict_title),
        Loader.bind(required(rootView, R.id.time_conflict_loader)));
  }

  /**
   * bind and Loader.bind share this helper. findViewById also matches rootView itself, so the id
   * may belong to the root.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }

  /** View binding of time_conflict_loader.xml. */
  public static final class Loader implements HasRootView {
    /**
     * Kept as a plain View, so the include's root may be any view type.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ProgressBar b;

    private Loader(@NonNull View rootView, @NonNull ProgressBar b) {
      this.rootView = rootView;
      this.b = b;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * q3.bind calls this with the included loader view as root; it requires the progress bar
     * inside that include.
     */
    @NonNull
    public static Loader bind(@NonNull View rootView) {
      return new Loader(rootView, required(rootView, R.id.time_conflict_progress));
    }
  }
}
