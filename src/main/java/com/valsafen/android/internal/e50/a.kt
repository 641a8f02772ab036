package com.valsafen.android.internal.e50

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravono.apps.core.ui.base.carousel.FragmentFactory

/** The carousel's pager adapter: the pages come from [factory]. */
class a<T : Fragment>(
    private val factory: FragmentFactory<T>,
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int = factory.count

    override fun createFragment(position: Int): T = factory.createFragment(position)

    override fun getItemId(position: Int): Long = factory.getItemId(position)

    override fun containsItem(itemId: Long): Boolean = factory.contains(itemId)

    /** The page at [position] if it has been created (FragmentStateAdapter tags pages "f" + item id). */
    fun m(position: Int): T? {
        if (position !in 0 until itemCount) return null
        @Suppress("UNCHECKED_CAST")
        return fragmentManager.findFragmentByTag("f" + getItemId(position)) as? T
    }

    /** Removes the page at [position]. */
    fun n(position: Int) {
        factory.remove(position)
        notifyItemRemoved(position)
    }
}
