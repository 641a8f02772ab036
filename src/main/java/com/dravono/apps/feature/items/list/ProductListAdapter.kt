/*
 * Renders the catalog's mixed rows and reports taps to a Listener. getItemViewType maps each item
 * class to one of four view types. onCreateViewHolder builds the item_product layout for products,
 * a horizontal LinearLayout for categories, and a plain TextView for everything else, and
 * onBindViewHolder fills each view by its item's class. Listener gives promo and category taps
 * empty defaults, so a screen showing neither needs only the product callbacks.
 */
package com.dravono.apps.feature.items.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.items.R
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.categories.Category
import com.valsafen.android.internal.items.CategoriesSection
import com.valsafen.android.internal.items.LoadingFooter
import com.valsafen.android.internal.items.LoadingSection
import com.valsafen.android.internal.items.ProductItem
import com.valsafen.android.internal.items.ProductListItem
import com.valsafen.android.internal.items.ProductsHeader
import com.valsafen.android.internal.items.PromoSection
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.products.ProductType

/** Rows of the product catalog: products with their bookmark, and the sections above them. */
class ProductListAdapter(private val listener: Listener) : PagingAdapter<ProductListItem, RecyclerView.ViewHolder>() {

    interface Listener {
        fun onProductClicked(product: Product, allProducts: List<Product>, index: Int, type: ProductType)
        fun onProductBookmarkClicked(product: Product)
        fun onPromoClicked(promo: PromoSection) {}
        fun onCategoryClicked(category: Category) {}
    }

    /**
     * Headers and loading rows share SECTION, so a ProductsHeader and a LoadingFooter both get a
     * TextView.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ProductItem -> PRODUCT
        is PromoSection -> PROMO
        is CategoriesSection -> CATEGORIES
        else -> SECTION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            PRODUCT -> LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
            CATEGORIES -> LinearLayout(parent.context).apply { setPadding(32, 24, 32, 8) }
            else -> TextView(parent.context).apply { setPadding(32, 24, 32, 8) }
        }
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // Items and view types must agree, because each branch casts the view built for that type;
        // an item class with no branch here leaves the recycled view as it was.
        when (val item = items[position]) {
            is ProductItem -> bindProduct(view, item.product)
            is ProductsHeader -> (view as TextView).text = item.title
            is CategoriesSection -> bindCategories(view as LinearLayout, item.categories)
            is PromoSection -> {
                (view as TextView).text = item.products.joinToString(" · ") { it.title }
                view.setOnClickListener { listener.onPromoClicked(item) }
            }
            LoadingSection, LoadingFooter -> (view as TextView).text = "…"
        }
    }

    /** Each category is an item of its own: a tap opens the catalog of its products. */
    private fun bindCategories(view: LinearLayout, categories: List<Category>) {
        // A recycled row keeps its old children, so they are removed before the categories are
        // added again.
        view.removeAllViews()
        for (category in categories) {
            view.addView(TextView(view.context).apply {
                text = category.name
                setPadding(0, 0, 32, 0)
                setOnClickListener { listener.onCategoryClicked(category) }
            })
        }
    }

    private fun bindProduct(view: View, product: Product) {
        view.findViewById<TextView>(R.id.productTitle)!!.text = product.title
        view.findViewById<TextView>(R.id.productSubtitle)!!.text = product.exhibitorName.orEmpty()
        val bookmark = view.findViewById<CheckBox>(R.id.bookmarkButton)!!
        // The old listener comes off before isChecked is set, so restoring the stored state on a
        // recycled row fires no change callback.
        bookmark.setOnCheckedChangeListener(null)
        bookmark.isChecked = product.isBookmarked
        // Without coloring the box keeps whatever tint it already has.
        coloring?.let { bookmark.buttonTintList = android.content.res.ColorStateList.valueOf(it.accentColor) }
        // The box shows the stored bookmark: a tap asks for the change, and the next bind shows it.
        bookmark.setOnClickListener {
            bookmark.isChecked = product.isBookmarked
            listener.onProductBookmarkClicked(product)
        }
        view.setOnClickListener {
            // The list and index are built at tap time from the current items, with non-product
            // rows skipped; for example, with a header and three products, tapping the third
            // product gives index 2. indexOf uses equals, so an equal product earlier in the list
            // would give that earlier index.
            val products = items.filterIsInstance<ProductItem>().map { it.product }
            listener.onProductClicked(product, products, products.indexOf(product), ProductType.REGULAR)
        }
    }

    private companion object {
        /**
         * These values only need to differ from each other.
         */
        const val PRODUCT = 1
        const val SECTION = 2
        const val PROMO = 3
        const val CATEGORIES = 4
    }
}
