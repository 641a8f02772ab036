package com.valsafen.android.internal.s80

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.dravono.apps.android.R
import com.google.android.flexbox.FlexboxLayout
import com.valsafen.android.internal.q80.h

/** Lays the call's video tiles out in a flexbox: each tile its video under its name, on the event's colour. */
class f {
    private var flexbox: FlexboxLayout? = null
    private var tiles: List<h> = emptyList()
    private var coloring: com.valsafen.android.internal.b50.a? = null

    fun b(flexbox: FlexboxLayout) {
        this.flexbox = flexbox
        h()
    }

    fun m(tiles: List<h>) {
        this.tiles = tiles
        h()
    }

    fun l(coloring: com.valsafen.android.internal.b50.a) {
        this.coloring = coloring
        h()
    }

    /** Lays the tiles out again: one tile fills the row, more share it two by two. */
    fun h() {
        val flexbox = flexbox ?: return
        flexbox.removeAllViews()
        tiles.forEach { tile ->
            val view = LayoutInflater.from(flexbox.context).inflate(R.layout.list_item_call_tile, flexbox, false) as FrameLayout
            tile.video()?.let { video ->
                (video.parent as? ViewGroup)?.removeView(video)
                view.addView(video, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
            coloring?.let { view.setBackgroundColor(it.f()) }
            view.requireViewById<TextView>(R.id.callTileName).apply {
                text = tile.j().c()
                coloring?.let { setTextColor(it.h()) }
            }
            (view.layoutParams as FlexboxLayout.LayoutParams).flexBasisPercent = if (tiles.size == 1) 1f else 0.5f
            flexbox.addView(view)
        }
    }
}
