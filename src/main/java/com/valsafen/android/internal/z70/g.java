/*
 * Declares one method, J0, that receives a ChannelFragment and returns nothing; the annotations on
 * the interface name ChannelFragment as its top-level class.
 */
package com.valsafen.android.internal.z70;

import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.valsafen.android.internal.ml0.a;
import com.valsafen.android.internal.ol0.e;
import com.valsafen.android.internal.yk0.c;

@a(
    topLevelClass = ChannelFragment.class
)
@e
@com.valsafen.android.internal.wk0.e(c.class)
public interface g {
  void J0(ChannelFragment fragment);
}
