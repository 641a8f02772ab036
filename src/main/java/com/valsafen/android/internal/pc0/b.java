/*
 * Binds the card-scan layout, whose root is a FrameLayout. The static d inflates it, attaches it
 * only when asked, and gathers its views by id. It wraps the nested hint view in its own binding
 * through c.a, so the hint's views are reached through field e.
 */
package com.valsafen.android.internal.pc0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_card_scan.xml. */
public final class b implements HasRootView {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The button with id card_scan_capture.
   */
  @NonNull
  public final Button b;

  @NonNull
  public final ImageView c;

  @NonNull
  public final ImageButton d;

  /**
   * The hint binding, built by c.a from the view with id card_scan_hint.
   */
  @NonNull
  public final com.valsafen.android.internal.pc0.c e;

  /**
   * The CameraX preview, id card_scan_preview.
   */
  @NonNull
  public final PreviewView f;

  @NonNull
  public final Button g;

  private b(@NonNull FrameLayout rootView, @NonNull Button b, @NonNull ImageView c, @NonNull ImageButton d, @NonNull com.valsafen.android.internal.pc0.c e,
      @NonNull PreviewView f, @NonNull Button g) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static b d(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast only works if the layout's top element is a FrameLayout.
    return new b((FrameLayout) root, root.findViewById(R.id.card_scan_capture), root.findViewById(R.id.card_scan_frame),
        root.findViewById(R.id.card_scan_torch), com.valsafen.android.internal.pc0.c.a(root.findViewById(R.id.card_scan_hint)),
        root.findViewById(R.id.card_scan_preview), root.findViewById(R.id.card_scan_gallery));
  }
}
