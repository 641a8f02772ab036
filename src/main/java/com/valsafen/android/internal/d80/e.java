package com.valsafen.android.internal.d80;

import com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomViewModel;

/** Builds the view model of one session's live discussion. */
public interface e {
  LiveDiscussionChatRoomViewModel b(String chatToken);
}
