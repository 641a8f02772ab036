/*
 * ViewPager2 adapter that makes one BadgeItemFragment page per badge. The page count is the size
 * of the badge list.
 */
package com.dravono.apps.feature.community.badge

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.valsafen.android.internal.badge.e

class BadgeItemPagerAdapter(
    fragment: Fragment,
    val badges: List<e>
) : FragmentStateAdapter(fragment) {

    /**
     * The position indexes the list directly. The badge's g() is passed as the URL, f() as the
     * code, and name as the name.
     */
    override fun createFragment(position: Int): Fragment {
        return BadgeItemFragment.newInstance(
            badges[position].g(),
            badges[position].f(),
            badges[position].name
        )
    }

    override fun getItemCount(): Int = badges.size
}
