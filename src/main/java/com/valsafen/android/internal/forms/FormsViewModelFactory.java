/*
 * Builds FormsViewModel objects from three inputs: screen dependencies, common dependencies and a
 * FormsController. The factory keeps one holder per input and reads none of them until get() runs.
 * get() then reads all three and passes them to newInstance() in constructor order. create() and
 * newInstance() are static entry points for callers that have the holders or the finished objects.
 */
package com.valsafen.android.internal.forms;

import com.valsafen.android.internal.bm0.w;
import com.valsafen.android.internal.bm0.x;
import com.valsafen.android.internal.common.CommonDependencies;
import com.valsafen.android.internal.injection.ScreenDependencies;

@com.valsafen.android.internal.bm0.e
@w
@x
public final class FormsViewModelFactory implements com.valsafen.android.internal.bm0.h<FormsViewModel> {
  /**
   * Its get() yields the ScreenDependencies, which becomes the first FormsViewModel argument.
   */
  private final com.valsafen.android.internal.tr0.c<ScreenDependencies> screenDependenciesProvider;

  private final com.valsafen.android.internal.tr0.c<CommonDependencies> commonDependenciesProvider;

  private final com.valsafen.android.internal.tr0.c<FormsController> formsControllerProvider;

  public FormsViewModelFactory(
      com.valsafen.android.internal.tr0.c<ScreenDependencies> screenDependenciesProvider,
      com.valsafen.android.internal.tr0.c<CommonDependencies> commonDependenciesProvider,
      com.valsafen.android.internal.tr0.c<FormsController> formsControllerProvider) {
    this.screenDependenciesProvider = screenDependenciesProvider;
    this.commonDependenciesProvider = commonDependenciesProvider;
    this.formsControllerProvider = formsControllerProvider;
  }

  @Override
  public FormsViewModel get() {
    // The holders are read left to right each time, and nothing is cached here. Each view model
    // gets whatever those holders hand out at that moment.
    return newInstance(screenDependenciesProvider.get(), commonDependenciesProvider.get(),
        formsControllerProvider.get());
  }

  public static FormsViewModelFactory create(
      com.valsafen.android.internal.tr0.c<ScreenDependencies> screenDependenciesProvider,
      com.valsafen.android.internal.tr0.c<CommonDependencies> commonDependenciesProvider,
      com.valsafen.android.internal.tr0.c<FormsController> formsControllerProvider) {
    return new FormsViewModelFactory(screenDependenciesProvider, commonDependenciesProvider,
        formsControllerProvider);
  }

  /**
   * Parameter order matches the FormsViewModel constructor: screen dependencies, common
   * dependencies, then controller.
   */
  public static FormsViewModel newInstance(ScreenDependencies screenDependencies,
      CommonDependencies commonDependencies, FormsController formsController) {
    return new FormsViewModel(screenDependencies, commonDependencies, formsController);
  }
}
