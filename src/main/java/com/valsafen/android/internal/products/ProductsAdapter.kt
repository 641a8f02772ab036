/*
 * Shows product rows from the paging adapter's items, where a non-product row binds as a blank
 * row. A tap on a product row gives the listener every loaded product and the tapped one's index
 * among them. A tap on the bookmark gives it just that product. A coloring passed to
 * updateColoring tints the bookmarks of rows bound after it is set.
 */
package com.valsafen.android.internal.products

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.coloring.ProductColoring

/** Rows of a products list: title, exhibitor and bookmark; a tap opens the listed products at that one. */
class ProductsAdapter(private val listener: ProductClickListener) : PagingAdapter<ProductsItem, RecyclerView.ViewHolder>() {

    interface ProductClickListener {
        fun onProductClicked(product: Product, allProducts: List<Product>, position: Int, type: ProductType)
        fun onProductActionClicked(product: Product)
    }

    fun updateColoring(coloring: ProductColoring) {
        this.coloring = coloring
    }

    /** The rows are the same in a grid: the list's GridLayoutManager puts them in columns. */
    fun setGridMode(grid: Boolean) {}

    /**
     * Every row uses item_product, whatever the viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // A Loading row yields a null product: empty texts, a bookmark that is invisible but keeps
        // its space, and clicks that do nothing.
        val product = (items[position] as? ProductsItem.Item)?.product
        view.findViewById<TextView>(R.id.productTitle)!!.text = product?.title.orEmpty()
        view.findViewById<TextView>(R.id.productSubtitle)!!.text = product?.exhibitorName.orEmpty()
        val bookmark = view.findViewById<CheckBox>(R.id.bookmarkButton)!!
        bookmark.visibility = if (product == null) View.INVISIBLE else View.VISIBLE
        bookmark.isChecked = product?.isBookmarked == true
        coloring?.let { bookmark.buttonTintList = ColorStateList.valueOf(it.accentColor) }
        // The click first puts the checkbox back to the stored state, so the check only changes
        // when the row is bound again with updated data.
        bookmark.setOnClickListener {
            bookmark.isChecked = product?.isBookmarked == true
            product?.let(listener::onProductActionClicked)
        }
        view.setOnClickListener {
            product ?: return@setOnClickListener
            // The index counts only products, so placeholders don't shift it; for items [A,
            // Loading, B], tapping B gives index 1. indexOf uses data-class equality, so it finds
            // the first equal product.
            val products = items.filterIsInstance<ProductsItem.Item>().map { it.product }
            listener.onProductClicked(product, products, products.indexOf(product), ProductType.REGULAR)
        }
    }
}
