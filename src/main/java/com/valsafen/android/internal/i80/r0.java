/*
 * Binds one question row of list_item_question: picture, name, date, vote button, separator and
 * text. Only inflate builds it, and the root is cast to LinearLayout.
 */
package com.valsafen.android.internal.i80;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dravono.apps.android.R;
import com.dravono.apps.feature.chat.chatroom.TextMessageTextView;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of list_item_question.xml: one question of the questions list. */
public final class r0 implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView date;

  @NonNull
  public final Button voteButton;

  @NonNull
  public final TextMessageTextView text;

  private r0(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each requireViewById throws on a missing id, so every public field is non-null after
    // construction.
    this.separator = rootView.requireViewById(R.id.questionSeparator);
    this.userImage = rootView.requireViewById(R.id.questionUserImage);
    this.userName = rootView.requireViewById(R.id.questionUserName);
    this.date = rootView.requireViewById(R.id.questionDate);
    this.voteButton = rootView.requireViewById(R.id.questionVoteButton);
    this.text = rootView.requireViewById(R.id.questionText);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static r0 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens by hand below.
    View root = inflater.inflate(R.layout.list_item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast requires the layout's root to be a LinearLayout.
    return new r0((LinearLayout) root);
  }
}
