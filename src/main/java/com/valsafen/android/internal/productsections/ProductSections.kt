package com.valsafen.android.internal.productsections

import com.valsafen.android.internal.documents.Document
import com.valsafen.android.internal.exhibitors.ExhibitorProduct
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.summary.ListItem

/** The product's description. */
data class DescriptionItem(val text: String) : ListItem()

/** The product's documents, each downloaded on a tap. */
data class DocumentsItem(val documents: List<Document>) : ListItem()

/** The exhibitors that show the product. */
data class ExhibitorsItem(val data: Data) : ListItem() {
    data class Data(val exhibitors: List<ExhibitorProduct>)
}

/** Products like this one. */
data class SimilarProductsItem(val data: Data) : ListItem() {
    data class Data(val products: List<Product>)
}

/** The row shown while the details load. */
object LoadingItem : ListItem()
