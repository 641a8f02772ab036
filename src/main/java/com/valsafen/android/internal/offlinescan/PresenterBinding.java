/*
 * Adapts ScanPresenterFactory to the ScanPresenter.Factory interface. create(ScanArgs) forwards to
 * delegateFactory.newPresenter, which joins the caller's args with the injected dependencies.
 */
package com.valsafen.android.internal.offlinescan;

import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;
import com.valsafen.android.internal.tr0.c;

@com.valsafen.android.internal.bm0.e
public final class PresenterBinding implements ScanPresenter.Factory {
  private final ScanPresenterFactory delegateFactory;

  PresenterBinding(ScanPresenterFactory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Both provider and internalProvider build a new PresenterBinding and pass it through l.a; they
   * differ only in their declared return type.
   */
  public static c<ScanPresenter.Factory> provider(ScanPresenterFactory delegateFactory) {
    return l.a(new PresenterBinding(delegateFactory));
  }

  public static t<ScanPresenter.Factory> internalProvider(ScanPresenterFactory delegateFactory) {
    return l.a(new PresenterBinding(delegateFactory));
  }

  @Override
  public ScanPresenter create(ScanArgs screenArgs) {
    return delegateFactory.newPresenter(screenArgs);
  }
}
