/*
 * Binds the audio roundtable screen: it wraps an already inflated view and exposes its
 * participants list as b. The static a is the only way to build one.
 */
package com.valsafen.android.internal.i80;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_audio_roundtable.xml: b the participants. */
public final class d implements HasRootView {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView b;

  private d(@NonNull View rootView) {
    this.rootView = rootView;
    // requireViewById throws when the id is missing, so b is never null once the binding exists.
    this.b = rootView.requireViewById(R.id.audioRoundtableParticipants);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static d a(@NonNull View view) {
    return new d(view);
  }
}
