package com.valsafen.android.internal.d80;

import com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomActivity;

/** Injects the live discussion's activity. */
public interface a {
  void x(LiveDiscussionChatRoomActivity activity);
}
