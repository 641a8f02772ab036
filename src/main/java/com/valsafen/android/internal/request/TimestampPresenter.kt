package com.valsafen.android.internal.request

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.ui.R

/** Marks a request that the user has not seen yet: a tinted row and a bold time in the accent colour. */
class TimestampPresenter {
    fun bind(container: View, agoText: TextView, isSeen: Boolean, coloring: ProductColoring) {
        container.setBackgroundResource(if (isSeen) 0 else R.color.request_unseen_background)
        agoText.setTypeface(null, if (isSeen) Typeface.NORMAL else Typeface.BOLD)
        agoText.setTextColor(if (isSeen) coloring.textColor else coloring.accentColor)
    }
}
