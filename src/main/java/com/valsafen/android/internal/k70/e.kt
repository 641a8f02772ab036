package com.valsafen.android.internal.k70

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.e70.y
import com.valsafen.android.internal.t60.m

/** The pages of the image carousel: one image per page, and a thumbnail of it for each tab. */
class e : RecyclerView.Adapter<e.PageHolder>() {

    private var uris: List<Uri> = emptyList()

    /** Replaces the images shown. */
    @SuppressLint("NotifyDataSetChanged")
    fun G(uris: List<Uri>) {
        this.uris = uris.toList()
        notifyDataSetChanged()
    }

    /** A thumbnail of the image at [position] for its tab, made in the context of [tabView]. */
    fun H(tabView: View, position: Int): View = ImageView(tabView.context).apply {
        val size = context.y(THUMBNAIL_DP)
        layoutParams = ViewGroup.LayoutParams(size, size)
        scaleType = ImageView.ScaleType.CENTER_CROP
        contentDescription = context.getString(R.string.image_carousel_thumbnail, position + 1)
        show(uris[position])
    }

    override fun getItemCount(): Int = uris.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val image = ImageView(parent.context).apply {
            // ViewPager2 pages must fill the pager.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
            contentDescription = parent.context.getString(R.string.image_viewer_image)
        }
        return PageHolder(image)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.image.show(uris[position])
    }

    /** One page: the image view. */
    class PageHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    private companion object {
        const val THUMBNAIL_DP = 48f

        /** Remote images go through the loader; content and file uris are set directly. */
        fun ImageView.show(uri: Uri) {
            if (uri.scheme?.startsWith("http") == true) {
                m(uri.toString(), placeholder = f.h.l7)
            } else {
                setImageURI(uri)
            }
        }
    }
}
