package com.dravono.apps.core.ui.base.recycler

import android.content.Context
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Component qui permet d'afficher les items dans un recyclerview et de les centrer en appliquant un padding celon la taille de l'item et du layout parent.
 */
class CenterItemLayoutManager(
    val context: Context,
    private val parentWidth: Int,
    private val itemWidth: Int,
    private val itemMargin: Int
) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

    /**
     * Equal left and right padding centre one item plus its margin. For example, parent 1080, item
     * 800, margin 20: 540 − 410 = 130 px on each side. The padding is negative when the item is
     * wider than the parent.
     */
    override fun getPaddingLeft(): Int =
        Math.round(parentWidth / 2f - (itemWidth + itemMargin) / 2f)

    override fun getPaddingRight(): Int = paddingLeft

    companion object {
        /**
         * Factory permettant de contruire le layoutManager
         */
        fun create(
            context: Context,
            percentageWidth: Float,
            itemMargin: Int = 0
        ): CenterItemLayoutManager {
            val display = (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay
            // Without a WindowManager the width is 0, which makes the item width 0 as well.
            val width = display?.width ?: 0
            return CenterItemLayoutManager(
                context,
                width,
                (width * percentageWidth).toInt(),
                itemMargin
            )
        }
    }
}
