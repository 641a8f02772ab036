package com.valsafen.android.internal.editprofile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.edit.fragment.EditBioFragment
import com.dravono.apps.feature.people.edit.fragment.EditContactDetailsFragment
import com.dravono.apps.feature.people.edit.fragment.EditSocialMediaFragment
import com.valsafen.android.internal.navigation.NavigationHost
import com.valsafen.android.internal.navigation.NavigationListener
import com.valsafen.android.internal.navigation.NavigationListenerHolder
import com.valsafen.android.internal.profileedit.FieldHost
import com.valsafen.android.internal.profilepages.PageNavigator
import com.valsafen.android.internal.resources.StringResourceProvider

/**
 * The pages of the edit profile screen. Each page is told the titles of its neighbours, which its
 * previous and next buttons show.
 */
class SectionPagerAdapter(
    private val stringResourceProvider: StringResourceProvider,
    @Suppress("unused") private val sections: List<String>,
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pages = listOf(R.string.edit_profile_page_bio, R.string.edit_profile_page_contact, R.string.edit_profile_page_social_media)

    override fun getItemCount(): Int = pages.size

    fun getTitle(position: Int): String = stringResourceProvider.getString(pages[position])

    override fun createFragment(position: Int): Fragment {
        val previous = pages.getOrNull(position - 1)?.let(stringResourceProvider::getString)
        val next = pages.getOrNull(position + 1)?.let(stringResourceProvider::getString)
        return when (pages[position]) {
            R.string.edit_profile_page_bio -> EditBioFragment.newInstance(previous, next)
            R.string.edit_profile_page_contact -> EditContactDetailsFragment.newInstance(previous, next)
            else -> EditSocialMediaFragment.newInstance(previous, next)
        }
    }

    /** The page shown at [position], once the pager has created it. */
    fun getPage(position: Int): Page? = when (val page = fragmentManager.findFragmentByTag("f${getItemId(position)}")) {
        is NavigationHost -> Page { page.navigationListener = it }
        is NavigationListenerHolder -> Page(page::setListener)
        is FieldHost -> Page { listener ->
            page.pageListener = object : PageNavigator {
                override fun previousPage() = listener.onPreviousClicked()
                override fun nextPage() = listener.onNextClicked()
            }
        }
        else -> null
    }

    class Page(private val setListener: (NavigationListener) -> Unit) {
        /** Sends the page's previous and next buttons to [navigator]. */
        fun attachTo(navigator: PageNavigator) {
            setListener(object : NavigationListener {
                override fun onPreviousClicked() = navigator.previousPage()
                override fun onNextClicked() = navigator.nextPage()
            })
        }
    }
}
