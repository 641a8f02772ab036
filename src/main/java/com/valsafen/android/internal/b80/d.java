package com.valsafen.android.internal.b80;

import com.dravono.apps.feature.chat.chatroom.detail.group.GroupChatDetailsFragment;

/** Injects a group chat's details screen. */
public interface d {
  void u0(GroupChatDetailsFragment fragment);
}
