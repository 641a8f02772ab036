/*
 * Fills the members of a LiveDiscussionChatRoomFragment from five providers supplied at
 * construction. injectMembers calls get on each provider at injection time. It passes the chat,
 * user and presenter values to static methods b, c and d of y, and sets the view-model factory and
 * account communicator through the setters here, which assign the fragment's fields directly.
 * create is a static shortcut for the constructor.
 */
package com.dravono.apps.feature.chat.chatroom.live;

import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.k;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;
import com.valsafen.android.internal.uk0.g;

@e
@w
public final class LiveDiscussionChatRoomFragmentMembersInjector implements g<LiveDiscussionChatRoomFragment> {
  /**
   * Its value goes to y.b during injection. The user and presenter providers feed y.c and y.d, and
   * the last two feed the setters.
   */
  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> chatProvider;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> userProvider;

  private final com.valsafen.android.internal.tr0.c<b0> presenterProvider;

  private final com.valsafen.android.internal.tr0.c<LiveDiscussionChatRoomViewModel.Factory> viewModelFactoryProvider;

  private final com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.x70.d> accountCommunicatorProvider;

  /**
   * Only stores the providers without calling get on them, so nothing is resolved until
   * injectMembers runs.
   */
  public LiveDiscussionChatRoomFragmentMembersInjector(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> chatProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> userProvider,
      com.valsafen.android.internal.tr0.c<b0> presenterProvider,
      com.valsafen.android.internal.tr0.c<LiveDiscussionChatRoomViewModel.Factory> viewModelFactoryProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.x70.d> accountCommunicatorProvider) {
    this.chatProvider = chatProvider;
    this.userProvider = userProvider;
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.accountCommunicatorProvider = accountCommunicatorProvider;
  }

  public static g<LiveDiscussionChatRoomFragment> create(
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b50.b> chatProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.b40.c> userProvider,
      com.valsafen.android.internal.tr0.c<b0> presenterProvider,
      com.valsafen.android.internal.tr0.c<LiveDiscussionChatRoomViewModel.Factory> viewModelFactoryProvider,
      com.valsafen.android.internal.tr0.c<com.valsafen.android.internal.x70.d> accountCommunicatorProvider) {
    return new LiveDiscussionChatRoomFragmentMembersInjector(chatProvider, userProvider, presenterProvider, viewModelFactoryProvider, accountCommunicatorProvider);
  }

  /**
   * Static, so a caller can set this field on any instance without holding an injector. It writes
   * the field directly, with no null check.
   */
  @k("com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomFragment.accountCommunicator")
  public static void setAccountCommunicator(LiveDiscussionChatRoomFragment instance,
      com.valsafen.android.internal.x70.d accountCommunicator) {
    instance.accountCommunicator = accountCommunicator;
  }

  @k("com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomFragment.viewModelFactory")
  public static void setViewModelFactory(LiveDiscussionChatRoomFragment instance,
      LiveDiscussionChatRoomViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(LiveDiscussionChatRoomFragment instance) {
    // Each provider is queried once per injection, in constructor-parameter order. A provider
    // failure stops injection partway, leaving the later fields unset.
    y.b(instance, chatProvider.get());
    y.c(instance, userProvider.get());
    y.d(instance, presenterProvider.get());
    setViewModelFactory(instance, viewModelFactoryProvider.get());
    setAccountCommunicator(instance, accountCommunicatorProvider.get());
  }
}
