package com.valsafen.android.internal.d80;

import com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomFragment;

/** Injects the live discussion's fragment. */
public interface b {
  void c(LiveDiscussionChatRoomFragment fragment);
}
