/*
 * Renders a product page as a RecyclerView list of section items, diffed by ListAdapter, and
 * forwards each tap to the Listener instead of changing any state itself. Items map to three view
 * types: the summary layout, a vertical LinearLayout rebuilt with one inflated row per document,
 * exhibitor or similar product, and a plain TextView for the description and loading items.
 * Changes, bookmark changes included, appear only when the host submits a new list, since the
 * bookmark boxes redraw from the bound data. applyColoring can be called at any time and rebinds
 * every row with the accent tint.
 */
package com.valsafen.android.internal.summary

import android.content.res.ColorStateList
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.items.R
import com.valsafen.android.internal.bookmarks.isBookmarked
import com.valsafen.android.internal.bookmarkstatus.BookmarkStatus
import com.valsafen.android.internal.catalog.ProductList
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.exhibitor.Exhibitor
import com.valsafen.android.internal.image.loadImage
import com.valsafen.android.internal.products.Product
import com.valsafen.android.internal.products.ProductType
import com.valsafen.android.internal.productsections.DescriptionItem
import com.valsafen.android.internal.productsections.DocumentsItem
import com.valsafen.android.internal.productsections.ExhibitorsItem
import com.valsafen.android.internal.productsections.LoadingItem
import com.valsafen.android.internal.productsections.SimilarProductsItem
import com.valsafen.android.internal.section.ProductSection
import com.valsafen.android.internal.xx0.a

/** The sections of a product page: summary with its image, bookmark and share, description with its links, documents, exhibitors and similar products. */
class ProductAdapter(private val listener: Listener) : ListAdapter<ListItem, RecyclerView.ViewHolder>(Diff) {

    /**
     * Receives the taps the rows make; each index passed is the row's position within the list
     * passed alongside it.
     */
    interface Listener {
        fun onExhibitorClicked(exhibitor: Exhibitor, allExhibitors: List<Exhibitor>, index: Int)
        fun onProductClicked(product: Product, allProducts: List<Product>, index: Int, type: ProductType)
        fun onImageClicked(url: String)
        fun onDownloadClicked(url: String)
        fun onImageCarouselClicked(index: Int, images: List<String>)
        fun onSimilarProductBookmarkClicked(product: Product)
        fun onExhibitorBookmarkClicked(exhibitor: Exhibitor, isBookmarked: Boolean)
        fun onBookmarkToggled()
        fun onDataCleared()
        fun onProductsChanged(products: ProductList)
        fun onUrlClicked(url: String)
        fun onShareRequested()
        fun onSectionChanged(newSection: ProductSection)
    }

    /**
     * Null until applyColoring is called; while it is null, bookmark boxes keep their default
     * tint.
     */
    private var coloring: ProductColoring? = null

    fun applyColoring(coloring: ProductColoring) {
        this.coloring = coloring
        // Every bound row has to rebind to pick up the new tint, so the whole list is refreshed
        // rather than diffed.
        notifyDataSetChanged()
    }

    /**
     * Documents, exhibitors and similar products share one view type because bindRows rebuilds the
     * container's children on each bind; description, loading and any other item fall to TEXT.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SummaryItem -> SUMMARY
        is DocumentsItem, is ExhibitorsItem, is SimilarProductsItem -> ROWS
        else -> TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = when (viewType) {
            SUMMARY -> inflater.inflate(R.layout.item_product_summary, parent, false)
            // The container is empty when created and is filled in onBindViewHolder;
            // RecyclerView.LayoutParams with MATCH_PARENT width gives the rows the list's full
            // width.
            ROWS -> LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            else -> TextView(parent.context).apply { setPadding(32, 16, 32, 16) }
        }
        // The holder needs no fields, because binding looks views up through itemView each time.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = getItem(position)) {
            is SummaryItem -> bindSummary(view, item)
            is DescriptionItem -> (view as TextView).let { text ->
                text.text = item.text
                a.k(Linkify.WEB_URLS, text).s { _, url -> listener.onUrlClicked(url); true }
            }
            is DocumentsItem -> bindRows(view as LinearLayout, R.string.product_documents, item.documents) { row, document, _ ->
                row.findViewById<TextView>(R.id.productTitle)!!.text = document.title
                // Document rows reuse the product row layout, so its bookmark button is hidden.
                row.findViewById<View>(R.id.bookmarkButton)!!.isVisible = false
                // A tap anywhere on the row asks for a download of the document's url.
                row.setOnClickListener { listener.onDownloadClicked(document.url) }
            }
            is ExhibitorsItem -> bindRows(view as LinearLayout, R.string.product_exhibitors, item.data.exhibitors) { row, exhibitor, index ->
                bindRow(row, exhibitor.name, null, exhibitor.bookmark.isBookmarked,
                    onClick = { listener.onExhibitorClicked(exhibitor, item.data.exhibitors, index) },
                    onBookmark = { listener.onExhibitorBookmarkClicked(exhibitor, exhibitor.bookmark.isBookmarked) })
            }
            is SimilarProductsItem -> bindRows(view as LinearLayout, R.string.similar_products, item.data.products) { row, product, index ->
                bindRow(row, product.title, product.exhibitorName, product.isBookmarked,
                    onClick = { listener.onProductClicked(product, item.data.products, index, ProductType.SIMILAR) },
                    onBookmark = { listener.onSimilarProductBookmarkClicked(product) })
            }
            // LoadingItem is a single object, matched by equality, and shows an ellipsis in the
            // TEXT holder.
            LoadingItem -> (view as TextView).text = "…"
        }
    }

    /**
     * Views are looked up by id on each bind, and the !! throws if the summary layout lacks one of
     * them.
     */
    private fun bindSummary(view: View, item: SummaryItem) {
        // The first image shows; a tap opens all of them.
        view.findViewById<ImageView>(R.id.productImage)!!.apply {
            isVisible = item.imageUrl != null
            loadImage(item.imageUrl)
            // The carousel puts the main image first, then additionalImages. Example: imageUrl "m"
            // with additional ["x", "y"] opens ["m", "x", "y"] at index 0.
            setOnClickListener { listener.onImageCarouselClicked(0, listOfNotNull(item.imageUrl) + item.additionalImages) }
        }
        view.findViewById<TextView>(R.id.product_title)!!.text = item.title
        view.findViewById<TextView>(R.id.productCategory)!!.apply {
            text = item.categoryName
            isVisible = item.categoryName != null
        }
        // The stored bookmark state becomes a BookmarkStatus and then a Boolean before the box is
        // bound.
        val bookmarked = isBookmarked(BookmarkStatus.from(item.bookmarkState))
        // The summary's toggle passes no arguments, since the host already knows which product the
        // page shows.
        bindBookmark(view.findViewById(R.id.productBookmark)!!, bookmarked) { listener.onBookmarkToggled() }
        view.findViewById<View>(R.id.productShare)!!.apply {
            isVisible = item.isShareButtonVisible
            setOnClickListener { listener.onShareRequested() }
        }
    }

    /**
     * Rebuilds the container from scratch on each bind: it removes old children, adds a header
     * from the title string resource, then adds one item_product row per item with its index. An
     * empty list shows only the header.
     */
    private fun <T> bindRows(view: LinearLayout, title: Int, items: List<T>, bind: (View, T, Int) -> Unit) {
        view.removeAllViews()
        view.addView(TextView(view.context).apply {
            setText(title)
            setPadding(32, 24, 32, 8)
        })
        items.forEachIndexed { index, item ->
            val row = LayoutInflater.from(view.context).inflate(R.layout.item_product, view, false)
            // bind runs on a row that is inflated with the container's layout params but not yet
            // attached, so it is filled before it is added.
            bind(row, item, index)
            view.addView(row)
        }
    }

    /**
     * Fills a bookmarkable row; a null subtitle shows as empty text.
     */
    private fun bindRow(row: View, title: String, subtitle: String?, bookmarked: Boolean, onClick: () -> Unit, onBookmark: () -> Unit) {
        row.findViewById<TextView>(R.id.productTitle)!!.text = title
        row.findViewById<TextView>(R.id.productSubtitle)!!.text = subtitle.orEmpty()
        bindBookmark(row.findViewById(R.id.bookmarkButton)!!, bookmarked, onBookmark)
        row.setOnClickListener { onClick() }
    }

    /** The box shows the stored bookmark: a tap asks for the change, and the next bind shows it. */
    private fun bindBookmark(box: CheckBox, bookmarked: Boolean, onBookmark: () -> Unit) {
        box.isChecked = bookmarked
        // The tint is set only when a coloring exists; a recycled box that was tinted earlier
        // keeps its tint.
        coloring?.let { box.buttonTintList = ColorStateList.valueOf(it.accentColor) }
        box.setOnClickListener {
            // CheckBox toggles itself before its click listener runs, so resetting it to the
            // captured value keeps the box on the stored state until a new list brings the change.
            box.isChecked = bookmarked
            onBookmark()
        }
    }

    private object Diff : DiffUtil.ItemCallback<ListItem>() {
        /**
         * Identity is by class alone, so two items of the same class are treated as the same item,
         * and a new SummaryItem replacing an old one is an in-place change rather than a move.
         */
        override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem::class == newItem::class

        /**
         * Contents compare with ==, so a row rebinds only when the item type's equals reports a
         * difference; the Suppress silences lint's warning about this comparison.
         */
        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
    }

    /**
     * View type ids returned by getItemViewType; they only need to be distinct.
     */
    private companion object {
        const val SUMMARY = 1
        const val ROWS = 2
        const val TEXT = 3
    }
}
