/*
 * Binds the chat list toolbar through bind: it looks up the title, account switcher, account
 * image, unread badge and arrow inside the given view. The view itself must be a Toolbar and is
 * exposed both as the root and as g. g's binding creates one through bind.
 */
package com.valsafen.android.internal.i80;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import com.dravono.apps.android.R;
import com.valsafen.android.internal.views.HasRootView;

/**
 * View binding of chat_list_toolbar.xml: b the title, c the account switcher, d the account's
 * image, e the other accounts' unread badge, f the switcher's arrow, g the toolbar.
 */
public final class w implements HasRootView {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final ImageView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final ImageView f;

  @NonNull
  public final Toolbar g;

  private w(@NonNull Toolbar rootView, @NonNull TextView b, @NonNull LinearLayout c, @NonNull ImageView d,
      @NonNull TextView e, @NonNull ImageView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    // g is the same Toolbar object as the root, giving callers a public field for it.
    this.g = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static w bind(@NonNull View rootView) {
    TextView title = rootView.findViewById(R.id.chatListTitle);
    LinearLayout switcher = rootView.findViewById(R.id.chatAccountSwitcher);
    ImageView image = rootView.findViewById(R.id.chatAccountImage);
    TextView unread = rootView.findViewById(R.id.chatAccountUnread);
    ImageView arrow = rootView.findViewById(R.id.chatAccountArrow);
    // Any null lookup aborts with a NullPointerException, which also reaches the caller of g.bind.
    if (title == null || switcher == null || image == null || unread == null || arrow == null) {
      throw new NullPointerException("Missing required view in chat_list_toolbar");
    }
    // The cast fails if the toolbar layout's root is not a Toolbar.
    return new w((Toolbar) rootView, title, switcher, image, unread, arrow);
  }
}
