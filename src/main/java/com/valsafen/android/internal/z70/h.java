/*
 * Fills a ChannelFragment's dependencies from six held providers each time injectMembers runs,
 * calling get() on every provider once per call, so the fragment receives whatever each provider
 * yields at that moment. The first three values go through the static methods b, c and d of y. The
 * last three are written straight into the fragment's downloadManager, navigator and imageSelector
 * fields by this class's static methods b, e and c. The constructor and the static a only store
 * the providers; no value is fetched until injection.
 */
package com.valsafen.android.internal.z70;

import com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment;
import com.valsafen.android.internal.b50.b;
import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.injection.y;
import com.valsafen.android.internal.e70.b0;
import com.valsafen.android.internal.e70.v;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.x70.f;

/**
 * A utility class to help facilitate member injection.
 */
@e
@w
public final class h implements com.valsafen.android.internal.uk0.g<ChannelFragment> {
  /**
   * Each field is read only inside injectMembers: f, s and A feed y's methods, while X, Y and Z
   * feed the fragment's own fields.
   */
  private final c<b> f;

  private final c<com.valsafen.android.internal.b40.c> s;

  private final c<b0> A;

  private final c<com.valsafen.android.internal.t00.g> X;

  private final c<f> Y;

  private final c<v> Z;

  public h(c<b> baseDependency,
      c<com.valsafen.android.internal.b40.c> analyticsTracker, c<b0> chatSettings,
      c<com.valsafen.android.internal.t00.g> downloadManagerProvider, c<f> navigatorProvider,
      c<v> imageSelectorProvider) {
    this.f = baseDependency;
    this.s = analyticsTracker;
    this.A = chatSettings;
    this.X = downloadManagerProvider;
    this.Y = navigatorProvider;
    this.Z = imageSelectorProvider;
  }

  public static com.valsafen.android.internal.uk0.g<ChannelFragment> a(
      c<b> baseDependency,
      c<com.valsafen.android.internal.b40.c> analyticsTracker, c<b0> chatSettings,
      c<com.valsafen.android.internal.t00.g> downloadManagerProvider, c<f> navigatorProvider,
      c<v> imageSelectorProvider) {
    return new h(baseDependency, analyticsTracker, chatSettings, downloadManagerProvider, navigatorProvider, imageSelectorProvider);
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment.downloadManager")
  public static void b(ChannelFragment instance,
      com.valsafen.android.internal.t00.g downloadManager) {
    instance.downloadManager = downloadManager;
  }

  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment.imageSelector")
  public static void c(ChannelFragment instance, v imageSelector) {
    instance.imageSelector = imageSelector;
  }

  /**
   * The method letters do not follow the field names: e sets navigator and c sets imageSelector,
   * so injectMembers calls e before c.
   */
  @com.valsafen.android.internal.bm0.k("com.dravono.apps.feature.chat.chatroom.channel.ChannelFragment.navigator")
  public static void e(ChannelFragment instance, f navigator) {
    instance.navigator = navigator;
  }

  @Override
  public void injectMembers(ChannelFragment instance) {
    y.b(instance, f.get());
    y.c(instance, s.get());
    y.d(instance, A.get());
    b(instance, X.get());
    e(instance, Y.get());
    c(instance, Z.get());
  }
}
