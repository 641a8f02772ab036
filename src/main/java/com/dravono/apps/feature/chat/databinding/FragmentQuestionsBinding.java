/*
 * Binds fragment_questions under a LinearLayout root. It holds the questions list inside a
 * swipe-to-refresh, an empty-state group with its text, a message input with a send button, and a
 * loader. A binding is built only through inflate, which casts the new root and lets the private
 * constructor look up each child.
 */
package com.dravono.apps.feature.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import com.dravono.apps.core.ui.widget.DravonoLoader;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dravono.apps.android.R;
import com.dravono.apps.feature.chat.chatroom.MessageInputEditText;
import com.valsafen.android.internal.views.HasRootView;

/** View binding of fragment_questions.xml. */
public final class FragmentQuestionsBinding implements HasRootView {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final View emptyGroup;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final MessageInputEditText textMessage;

  @NonNull
  public final ImageButton sendButton;

  @NonNull
  public final DravonoLoader loader;

  private FragmentQuestionsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Field names differ from the layout ids: each field takes the view whose id carries the
    // questions prefix, e.g. recyclerView is questionsList and textMessage is questionsInput.
    // requireViewById throws IllegalArgumentException for any id absent from the tree.
    this.recyclerView = rootView.requireViewById(R.id.questionsList);
    this.swipeRefresh = rootView.requireViewById(R.id.questionsRefresh);
    this.emptyGroup = rootView.requireViewById(R.id.questionsEmptyGroup);
    this.emptyText = rootView.requireViewById(R.id.questionsEmptyText);
    this.textMessage = rootView.requireViewById(R.id.questionsInput);
    this.sendButton = rootView.requireViewById(R.id.questionsSendButton);
    this.loader = rootView.requireViewById(R.id.questionsLoader);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_questions, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the inflate above took only layout params from it.
      parent.addView(root);
    }
    // Fails with ClassCastException if the layout's root is not a LinearLayout.
    return new FragmentQuestionsBinding((LinearLayout) root);
  }
}
