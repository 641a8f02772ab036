package com.dravono.apps.core.ui.base.carousel

import androidx.fragment.app.Fragment

/** Creates the pages of a carousel; each page has a stable item id. */
interface FragmentFactory<T : Fragment> {
    val count: Int

    fun contains(itemId: Long): Boolean

    fun createFragment(index: Int): T

    fun getItemId(index: Int): Long

    fun remove(index: Int)
}
