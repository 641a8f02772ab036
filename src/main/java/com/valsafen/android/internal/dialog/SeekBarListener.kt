/*
 * Gives each SeekBar callback an empty default body, so implementers override only the events they
 * need.
 */
package com.valsafen.android.internal.dialog

import android.widget.SeekBar

interface SeekBarListener : SeekBar.OnSeekBarChangeListener {
  override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

  override fun onStartTrackingTouch(seekBar: SeekBar) {}

  override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
