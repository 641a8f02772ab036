package com.valsafen.android.internal.q70

import android.widget.SeekBar

/** A seek bar listener that only needs [onProgressChanged]. */
interface r : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

    override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
}
