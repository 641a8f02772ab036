/*
 * Assembles a ScanPresenter from five stored suppliers plus the caller's ScanArgs. newPresenter
 * asks each supplier for a value and passes the results, together with the args, to newInstance,
 * which only calls the ScanPresenter constructor. PresenterBinding reaches this class through
 * newPresenter, so the args come from the presenter factory call and everything else comes from
 * injection.
 */
package com.valsafen.android.internal.offlinescan;

import com.valsafen.android.internal.injection.ScreenDependencies;
import com.dravono.apps.core.data.SessionManager;
import com.valsafen.android.internal.tr0.c;
import com.valsafen.android.internal.tracking.Tracker;

@com.valsafen.android.internal.bm0.e
@com.valsafen.android.internal.bm0.w
@com.valsafen.android.internal.bm0.x
public final class ScanPresenterFactory {
  private final c<ScreenDependencies> scanService;

  private final c<SessionManager> sessionProvider;

  /**
   * Supplies the ScanRepository, which ScanRepositoryFactory can build from a ScanService.
   */
  private final c<ScanRepository> carouselFactory;

  /**
   * Supplies the ScanData, which ScanDataFactory can build from a DataSource and an EventBus.
   */
  private final c<ScanData> stateFactory;

  private final c<Tracker> tracker;

  public ScanPresenterFactory(c<ScreenDependencies> scanService,
      c<SessionManager> sessionProvider,
      c<ScanRepository> carouselFactory, c<ScanData> stateFactory,
      c<Tracker> tracker) {
    this.scanService = scanService;
    this.sessionProvider = sessionProvider;
    this.carouselFactory = carouselFactory;
    this.stateFactory = stateFactory;
    this.tracker = tracker;
  }

  public ScanPresenter newPresenter(ScanArgs screenArgs) {
    // Java evaluates arguments left to right, so the suppliers are asked in the order scanService,
    // sessionProvider, carouselFactory, stateFactory, tracker, with screenArgs placed second in
    // the constructor call.
    return newInstance(scanService.get(), screenArgs, sessionProvider.get(), carouselFactory.get(), stateFactory.get(), tracker.get());
  }

  public static ScanPresenterFactory create(c<ScreenDependencies> scanService,
      c<SessionManager> sessionProvider,
      c<ScanRepository> carouselFactory, c<ScanData> stateFactory,
      c<Tracker> tracker) {
    return new ScanPresenterFactory(scanService, sessionProvider, carouselFactory, stateFactory, tracker);
  }

  public static ScanPresenter newInstance(ScreenDependencies scanService, ScanArgs screenArgs,
      SessionManager sessionProvider, ScanRepository carouselFactory, ScanData stateFactory,
      Tracker tracker) {
    return new ScanPresenter(scanService, screenArgs, sessionProvider, carouselFactory, stateFactory, tracker);
  }
}
