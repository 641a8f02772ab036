package com.valsafen.android.internal.e70

import androidx.viewpager2.widget.ViewPager2

/** Page change callback that runs [onPageChanged] whenever another page is selected. */
class t0(private val onPageChanged: () -> Unit) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        onPageChanged()
    }
}
