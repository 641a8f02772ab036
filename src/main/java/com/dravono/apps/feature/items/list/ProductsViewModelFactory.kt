/*
 * Builds the product list ViewModel through the owner fragment's injected viewModelFactory, using
 * the owner's view id, category id and content context as parameters.
 */
package com.dravono.apps.feature.items.list

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.valsafen.android.internal.items.ProductsViewModelParams

class ProductsViewModelFactory(
    fragment: Fragment,
    savedState: Bundle?,
    private val owner: ProductsListFragment,
) : AbstractSavedStateViewModelFactory(fragment, savedState) {
    /**
     * The key, modelClass and handle are ignored, and the result is cast without a check, so a
     * requested class that does not match fails only where the ViewModel is used. The owner's
     * properties are read when the ViewModel is first requested.
     */
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle,
    ): T =
        owner
            .viewModelFactory
            .create(
                ProductsViewModelParams(
                    viewId = owner.viewId,
                    categoryId = owner.categoryId,
                    contentContext = owner.contentContext,
                ),
            ) as T
}
