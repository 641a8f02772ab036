/*
 * Binds the views of the program_summary_item layout. d inflates the layout, attaches it to the
 * parent when asked, and passes the LinearLayout root to the private constructor. The constructor
 * looks up each child view by id into a public final field, and getRoot returns that root. A
 * layout lacking any of these ids fails at construction with the missing id's resource name, so a
 * built binding holds no null view.
 */
package com.valsafen.android.internal.pf0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import com.dravono.apps.android.R;
import com.dravono.apps.core.ui.utils.SparkButton;
import com.dravono.apps.core.ui.widget.TimerCountDown;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of program_summary_item.xml, a session's summary. */
public final class o implements HasRootView {
  @NonNull private final LinearLayout rootView;
  /**
   * Each field's type must match the view class in the layout. require's generic result is cast at
   * the assignment, so a mismatch throws ClassCastException in the constructor.
   */
  @NonNull public final FloatingActionButton b;
  @NonNull public final SparkButton c;
  @NonNull public final TimerCountDown d;
  @NonNull public final ImageView e;
  @NonNull public final ImageView f;
  @NonNull public final View g;
  @NonNull public final TextView h;
  @NonNull public final TextView i;
  @NonNull public final MaterialButton j;
  @NonNull public final TextView k;
  @NonNull public final View l;
  @NonNull public final ImageView m;
  @NonNull public final TextView n;
  @NonNull public final ComposeView o;
  @NonNull public final View p;
  @NonNull public final TextView q;
  @NonNull public final TextView r;
  @NonNull public final TextView s;
  @NonNull public final TextView t;

  /**
   * Private, so instances come only from d.
   */
  private o(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    b = require(rootView, R.id.programBookmarkFab);
    c = require(rootView, R.id.programBookmark);
    d = require(rootView, R.id.programCountdown);
    e = require(rootView, R.id.programDiscussion);
    f = require(rootView, R.id.programImage);
    g = require(rootView, R.id.programImageFrame);
    h = require(rootView, R.id.programSeats);
    i = require(rootView, R.id.programLive);
    j = require(rootView, R.id.programMainButton);
    k = require(rootView, R.id.programPlace);
    l = require(rootView, R.id.programPlaceMap);
    m = require(rootView, R.id.programInfo);
    n = require(rootView, R.id.programStartsAt);
    o = require(rootView, R.id.programTags);
    p = require(rootView, R.id.programTimeConflict);
    q = require(rootView, R.id.programTimeLeft);
    r = require(rootView, R.id.programTime);
    s = require(rootView, R.id.programTitle);
    t = require(rootView, R.id.programType);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static o d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply the root's layout params.
    // Attaching happens separately below.
    View root = inflater.inflate(R.layout.program_summary_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
    return new o((LinearLayout) root);
  }

  private static <T extends View> T require(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName puts the id's full package:id/name into the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
