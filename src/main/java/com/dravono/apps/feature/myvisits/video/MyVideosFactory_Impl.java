/*
 * Implements MyVideosViewModel.Factory by forwarding each create call to a delegate, and exposes
 * two static builders that wrap a new instance through l.a.
 */
package com.dravono.apps.feature.myvisits.video;

import com.dravono.apps.core.data.model.ContentContext;
import com.valsafen.android.internal.bm0.e;
import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;

@e
public final class MyVideosFactory_Impl implements MyVideosViewModel.Factory {
  private final com.valsafen.android.internal.mb0.b delegateFactory;

  MyVideosFactory_Impl(com.valsafen.android.internal.mb0.b delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MyVideosViewModel create(ContentContext contentContext) {
    return delegateFactory.b(contentContext);
  }

  /**
   * Each call makes a new instance around the given delegate; this method and
   * createFactoryProvider differ only in their declared return type.
   */
  public static com.valsafen.android.internal.tr0.c<MyVideosViewModel.Factory> create(
      com.valsafen.android.internal.mb0.b delegateFactory) {
    return l.a(new MyVideosFactory_Impl(delegateFactory));
  }

  public static t<MyVideosViewModel.Factory> createFactoryProvider(
      com.valsafen.android.internal.mb0.b delegateFactory) {
    return l.a(new MyVideosFactory_Impl(delegateFactory));
  }
}
