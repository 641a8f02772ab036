package com.valsafen.android.internal.c80;

import com.dravono.apps.feature.chat.chatroom.detail.live.ChatDetailsFragment;

/** Injects a chat's details screen. */
public interface b {
  void K0(ChatDetailsFragment fragment);
}
