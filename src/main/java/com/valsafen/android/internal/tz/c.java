package com.valsafen.android.internal.tz;

import com.dravono.apps.android.ui.conversation.list.ConversationsFragment;

/** Injector of ConversationsFragment (Hilt_ConversationsFragment casts its component to it). */
public interface c {
  void a1(ConversationsFragment fragment);
}
