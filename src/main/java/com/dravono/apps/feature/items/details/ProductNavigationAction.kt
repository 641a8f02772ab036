/*
 * Two product navigation outcomes: open details at an index within a full product list, or share a
 * URI.
 */
package com.dravono.apps.feature.items.details

import com.valsafen.android.internal.product.Product

sealed class ProductNavigationAction {
  data class OpenProductDetails(val allProducts: List<Product>, val index: Int) : ProductNavigationAction()

  data class OpenShareIntent(val uri: String) : ProductNavigationAction()
}
