/*
 * Renders a SummaryItem into an inflated summary layout and turns taps into Callbacks events. The
 * companion create inflates the binding and builds the holder, and bind then runs for each item
 * shown. bind fills the text, the main image, the bookmark buttons and up to four thumbnails, and
 * sets every click listener again. The main image's layout foreground is saved at construction, so
 * bind can restore it after a tinted copy was installed for an earlier item.
 */
package com.valsafen.android.internal.summary

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.valsafen.android.internal.adapter.ItemViewHolder
import com.valsafen.android.internal.annotation.DrawableResource
import com.valsafen.android.internal.bookmarkui.BookmarkBinder
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.databinding.SummaryBinding
import com.valsafen.android.internal.images.loadImage
import com.valsafen.android.internal.itemdetails.R
import com.valsafen.android.internal.theme.Themes
import com.valsafen.android.internal.viewutils.context
import com.valsafen.android.internal.viewutils.layoutInflater
import com.valsafen.android.internal.viewutils.setTextOrGone
import com.valsafen.android.internal.viewutils.toColorStateList

internal class SummaryViewHolder private constructor(
    private val binding: SummaryBinding,
    private val callbacks: Callbacks,
) : ItemViewHolder<SummaryItem>(binding.root) {

    /**
     * Receives every user action from this row; the holder calls these only from click listeners
     * set in bind.
     */
    interface Callbacks {

        fun onImagesClicked(index: Int, images: List<String>)

        fun onShareClicked()

        fun onBookmarkToggled()
    }

    /**
     * Captured once from the inflated layout, before bind can replace it, so a later item with a
     * main image gets the untinted original back rather than a previously tinted copy.
     */
    private var foreground: Drawable? = binding.mainImage.foreground

    /**
     * Thumbnails clip their content to their outline, so a loaded image follows the view's shape
     * instead of drawing past it.
     */
    init {
        listOf(
            binding.firstAdditionalImage,
            binding.secondAdditionalImage,
            binding.thirdAdditionalImage,
            binding.fourthAdditionalImage,
        ).forEach { it.clipToOutline = true }
    }

    private fun bindImage(
        imageView: ImageView,
        url: String?,
        @DrawableResource placeholder: Int? = null,
        @DrawableResource errorImage: Int? = null,
    ) {
        // A missing URL makes the view invisible, which keeps its layout space, and skips loading.
        // Because views are reused, the other branch must reset the flag each time.
        if (url == null) {
            imageView.isInvisible = true
            return
        }
        imageView.isInvisible = false
        imageView.loadImage(url = url, placeholder = placeholder, errorImage = errorImage)
    }

    /**
     * Every listener is set again on each call, so each one captures the current item's urls and
     * offset rather than those of an earlier item.
     */
    override fun bind(item: SummaryItem, coloring: ProductColoring) {
        super.bind(item, coloring)
        binding.titleText.text = item.title
        binding.categoryNameText.setTextOrGone(item.categoryName)
        // Unlike the thumbnails, the main image always stays visible and receives the URL even
        // when it is null.
        binding.mainImage.loadImage(
            url = item.imageUrl,
            placeholder = R.drawable.bg_image_product_placeholder,
            errorImage = R.drawable.bg_image_product_error
        )
        BookmarkBinder.apply {
            bindButton(item.bookmarkState, binding.bookmarkButton, coloring)
            bindSparkButton(item.bookmarkState, binding.bookmarkSparkButton, coloring)
        }
        // Thumbnails map to additionalImages indices 0 to 3; getOrNull yields null past the list's
        // end, which hides that slot.
        bindImage(
            imageView = binding.firstAdditionalImage,
            url = item.additionalImages.getOrNull(0),
            placeholder = R.drawable.bg_image_product_placeholder,
            errorImage = R.drawable.bg_image_product_error,
        )
        bindImage(
            imageView = binding.secondAdditionalImage,
            url = item.additionalImages.getOrNull(1),
            placeholder = R.drawable.bg_image_product_placeholder,
            errorImage = R.drawable.bg_image_product_error,
        )
        bindImage(
            imageView = binding.thirdAdditionalImage,
            url = item.additionalImages.getOrNull(2),
            placeholder = R.drawable.bg_image_product_placeholder,
            errorImage = R.drawable.bg_image_product_error,
        )
        bindImage(
            imageView = binding.fourthAdditionalImage,
            url = item.additionalImages.getOrNull(3),
            placeholder = R.drawable.bg_image_product_placeholder,
            errorImage = R.drawable.bg_image_product_error,
        )
        // The overlay appears only when more than four extra images exist; for example, five
        // extras show four thumbnails plus the overlay.
        binding.imagesOverlay.isVisible = item.additionalImages.size > MAX_ADDITIONAL_IMAGES
        binding.shareButton.isVisible = item.isShareButtonVisible
        // A null or empty main URL tints a separate copy of the saved foreground instead of
        // restoring the saved one.
        if (item.imageUrl.isNullOrEmpty()) {
            // mutate gives the copy its own state, so setTint does not reach the saved drawable,
            // which must stay untinted for later restoring.
            binding.mainImage.foreground = foreground?.constantState?.newDrawable()?.mutate()
            binding.mainImage.foreground?.setTint(
                Themes.getColor(context, R.attr.colorStateOfflineSecondary)
            )
        } else {
            binding.mainImage.foreground = foreground
        }
        // For imageUrl "a" and extras [b, c, d, e, f], urls is [a, b, c, d, e, f]; with a null
        // imageUrl it is just the extras.
        val urls = listOfNotNull(item.imageUrl) + item.additionalImages.orEmpty()
        // This tests only for null, matching listOfNotNull above, so an empty but non-null main
        // URL still counts as index 0.
        val offset = if (item.imageUrl != null) 1 else 0
        binding.mainImage.setOnClickListener {
            // Tapping the main image does nothing when its URL is null or empty; otherwise it
            // opens the list at index 0.
            if (!item.imageUrl.isNullOrEmpty()) {
                callbacks.onImagesClicked(0, urls)
            }
        }
        // Thumbnail indices are shifted by one only when the main image occupies index 0.
        binding.firstAdditionalImage.setOnClickListener {
            callbacks.onImagesClicked(offset, urls)
        }
        binding.secondAdditionalImage.setOnClickListener {
            callbacks.onImagesClicked(offset + 1, urls)
        }
        binding.thirdAdditionalImage.setOnClickListener {
            callbacks.onImagesClicked(offset + 2, urls)
        }
        binding.fourthAdditionalImage.setOnClickListener {
            callbacks.onImagesClicked(offset + 3, urls)
        }
        // The overlay uses the same index as the fourth thumbnail; in the example above that is
        // index 4, image e.
        binding.imagesOverlay.setOnClickListener {
            callbacks.onImagesClicked(offset + 3, urls)
        }
        binding.shareButton.setOnClickListener {
            callbacks.onShareClicked()
        }
        listOf(binding.bookmarkButton, binding.bookmarkSparkButton).forEach {
            it.setOnClickListener {
                // Both buttons share this handler. The spark animation plays only while the spark
                // button is unchecked and runs before the callback, which fires on every tap.
                if (!binding.bookmarkSparkButton.isChecked()) {
                    binding.bookmarkSparkButton.playAnimation()
                }
                callbacks.onBookmarkToggled()
            }
        }
        binding.titleText.setTextColor(coloring.textColor())
        binding.shareButton.imageTintList = coloring.accentColor().toColorStateList()
    }

    companion object {

        /**
         * Number of thumbnail views bound above; the overlay appears only beyond this count.
         */
        private const val MAX_ADDITIONAL_IMAGES = 4

        fun create(parent: ViewGroup, callbacks: Callbacks): SummaryViewHolder {
            // The parent supplies layout parameters only; attachToRoot is false, so the parent is
            // not given the view here.
            val binding = SummaryBinding.inflate(parent.layoutInflater(), parent, false)
            return SummaryViewHolder(binding, callbacks)
        }
    }
}
