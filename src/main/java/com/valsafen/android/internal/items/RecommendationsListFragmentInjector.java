package com.valsafen.android.internal.items;

import com.dravono.apps.feature.items.list.RecommendationsListFragment;

/**
 * Only RecommendationsListFragment instances are accepted for injection.
 */
@com.valsafen.android.internal.ml0.a(
    topLevelClass = RecommendationsListFragment.class
)
@com.valsafen.android.internal.ol0.e
@com.valsafen.android.internal.wk0.e(com.valsafen.android.internal.yk0.c.class)
public interface RecommendationsListFragmentInjector {
  /**
   * Injects members into the given instance.
   *
   * @param instance an instance of RecommendationsListFragment
   */
  void inject(RecommendationsListFragment instance);
}
