/*
 * Builds the section list of a product page from its details. The summary section always comes
 * first. Description, documents and exhibitors follow in that order, each only when present or
 * non-empty.
 */
package com.valsafen.android.internal.productdetails

import com.valsafen.android.internal.productmodels.ProductDetails
import com.valsafen.android.internal.productsections.DescriptionItem
import com.valsafen.android.internal.productsections.DocumentsItem
import com.valsafen.android.internal.productsections.ExhibitorsItem
import com.valsafen.android.internal.summary.ListItem
import com.valsafen.android.internal.summary.SummaryItem

/** The sections of a product page: its summary, then its description, documents and exhibitors when it has them. */
class SectionsGenerator {
    /**
     * listOfNotNull drops the absent sections; for example, a product with a description but no
     * documents and no exhibitors yields two items. The summary's last argument is always true
     * here.
     */
    fun generate(details: ProductDetails): List<ListItem> {
        val product = details.summary.product
        return listOfNotNull(
            SummaryItem(product.name, product.categoryName, product.bookmark, product.imageUrl, product.additionalImages, true),
            product.description?.let { DescriptionItem(it) },
            product.documents.takeIf { it.isNotEmpty() }?.let { DocumentsItem(it) },
            details.summary.exhibitors.takeIf { it.isNotEmpty() }?.let { ExhibitorsItem(ExhibitorsItem.Data(it)) },
        )
    }
}
