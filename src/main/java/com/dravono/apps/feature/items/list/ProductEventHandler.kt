/*
 * A function object that passes each product list event straight to the fragment's
 * handleProductListEvent.
 */
package com.dravono.apps.feature.items.list

internal class ProductEventHandler(private val receiver: ProductsListFragment) : (ProductListsEvents) -> Unit {
    override fun invoke(events: ProductListsEvents) = onEvent(events)

    private fun onEvent(event: ProductListsEvents) = receiver.handleProductListEvent(event)
}
