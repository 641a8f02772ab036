/*
 * Implements ProductsViewModel.ViewModelFactory by handing each r input, unchanged, to b on the
 * one t dependency held since construction. Both static methods build a single new instance and
 * wrap it through l.a, typed once as a tr0.c provider and once as bm0.t.
 */
package com.dravono.apps.feature.items.list;

import com.valsafen.android.internal.bm0.l;
import com.valsafen.android.internal.items.r;
import com.valsafen.android.internal.items.t;

@com.valsafen.android.internal.bm0.e
public final class ProductsListViewModelFactoryImpl implements ProductsViewModel.ViewModelFactory {

    private final t dependency;

    ProductsListViewModelFactoryImpl(t dependency) {
        this.dependency = dependency;
    }

    public static com.valsafen.android.internal.tr0.c<ProductsViewModel.ViewModelFactory> createProvider(t dependency) {
        return l.a(new ProductsListViewModelFactoryImpl(dependency));
    }

    public static com.valsafen.android.internal.bm0.t<ProductsViewModel.ViewModelFactory> createLazy(t dependency) {
        return l.a(new ProductsListViewModelFactoryImpl(dependency));
    }

    @Override
    public ProductsViewModel create(r input) {
        return dependency.b(input);
    }
}
