package com.valsafen.android.internal.editprofile

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.edit.fragment.EditBioFragment
import com.dravono.apps.feature.people.edit.fragment.EditContactDetailsFragment
import com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment
import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment
import com.dravono.apps.feature.people.edit.fragment.EditSocialMediaFragment
import com.valsafen.android.internal.navigation.NavigationHost
import com.valsafen.android.internal.navigation.NavigationListener
import com.valsafen.android.internal.navigation.NavigationListenerHolder
import com.valsafen.android.internal.profileedit.FieldHost
import com.valsafen.android.internal.profilepages.PageNavigator
import com.valsafen.android.internal.resources.StringResourceProvider

/**
 * The pages of the edit profile screen: general info and bio, a page for each section of custom
 * fields, then contact details and social media. Each page is told the titles of its neighbours,
 * which its previous and next buttons show.
 */
class SectionPagerAdapter(
    private val stringResourceProvider: StringResourceProvider,
    sections: List<ProfileLayout.Section>,
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /** A section, or the title of a page of the profile's own fields. */
    private val pages: List<Any> = listOf(R.string.edit_profile_page_general_info, R.string.edit_profile_page_bio) +
        sections + listOf(R.string.edit_profile_page_contact, R.string.edit_profile_page_social_media)

    override fun getItemCount(): Int = pages.size

    fun getTitle(position: Int): String = titleOf(pages[position])

    private fun titleOf(page: Any): String =
        if (page is ProfileLayout.Section) page.name else stringResourceProvider.getString(page as Int)

    override fun createFragment(position: Int): Fragment {
        val previous = pages.getOrNull(position - 1)?.let(::titleOf)
        val next = pages.getOrNull(position + 1)?.let(::titleOf)
        return when (val page = pages[position]) {
            is ProfileLayout.Section -> EditCustomFieldsFragment.newInstance(page, previous, next)
            R.string.edit_profile_page_general_info -> EditGeneralInfoFragment.newInstance(previous, next)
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
