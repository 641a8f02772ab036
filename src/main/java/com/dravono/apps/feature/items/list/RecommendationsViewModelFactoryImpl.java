/*
 * Implements RecommendationsViewModel.RecommendationsViewModelFactory by passing each
 * RecommendationsParams input straight to b on the w dependency given at construction.
 * createProvider and createLazy each build one new instance and wrap it through l.a, typed as a
 * tr0.c provider or as t.
 */
package com.dravono.apps.feature.items.list;

import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.bm0.t;
import com.valsafen.android.internal.items.RecommendationsParams;
import com.valsafen.android.internal.items.w;

@com.valsafen.android.internal.bm0.e
public final class RecommendationsViewModelFactoryImpl implements RecommendationsViewModel.RecommendationsViewModelFactory {

    private final w dependency;

    RecommendationsViewModelFactoryImpl(w dependency) {
        this.dependency = dependency;
    }

    public static com.valsafen.android.internal.tr0.c<RecommendationsViewModel.RecommendationsViewModelFactory> createProvider(w dependency) {
        return l.a(new RecommendationsViewModelFactoryImpl(dependency));
    }

    public static t<RecommendationsViewModel.RecommendationsViewModelFactory> createLazy(w dependency) {
        return l.a(new RecommendationsViewModelFactoryImpl(dependency));
    }

    @Override
    public RecommendationsViewModel create(RecommendationsParams input) {
        return dependency.b(input);
    }
}
