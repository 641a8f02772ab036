package com.valsafen.android.internal.tz;

import com.dravono.apps.android.ui.conversation.list.ConversationsActivity;

/** Injector of ConversationsActivity (Hilt_ConversationsActivity casts its component to it). */
public interface a {
  void h(ConversationsActivity activity);
}
