/*
 * Implements the view-model factory by forwarding each chat token to b on the d80.e component it
 * holds. createProvider and createLazy each build one instance and wrap it with l.a, and differ
 * only in their declared return type.
 */
package com.dravono.apps.feature.chat.chatroom.live;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;

@e
public final class LiveChatRoomFactory_Factory implements LiveDiscussionChatRoomViewModel.Factory {
  private final com.valsafen.android.internal.d80.e component;

  LiveChatRoomFactory_Factory(com.valsafen.android.internal.d80.e component) {
    this.component = component;
  }

  public static com.valsafen.android.internal.tr0.c<LiveDiscussionChatRoomViewModel.Factory> createProvider(com.valsafen.android.internal.d80.e component) {
    return l.a(new LiveChatRoomFactory_Factory(component));
  }

  public static t<LiveDiscussionChatRoomViewModel.Factory> createLazy(com.valsafen.android.internal.d80.e component) {
    return l.a(new LiveChatRoomFactory_Factory(component));
  }

  @Override
  public LiveDiscussionChatRoomViewModel create(String chatTokenValue) {
    // No caching or checks here: any token, including null or a repeated one, reaches b unchanged,
    // and the result of b is returned.
    return component.b(chatTokenValue);
  }
}
