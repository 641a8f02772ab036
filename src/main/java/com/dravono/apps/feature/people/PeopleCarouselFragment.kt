/*
 * Shows a carousel of PersonFragment pages, one per user. It takes its start position and fragment
 * factory from arguments parsed by PeopleCarouselArgs.fromBundle, which runs lazily on first use.
 */
package com.dravono.apps.feature.people

import com.dravono.apps.core.ui.base.carousel.FragmentFactory
import com.dravono.apps.feature.people.person.PersonFragment
import com.valsafen.android.internal.xk0.b

@b
class PeopleCarouselFragment : Hilt_PeopleCarouselFragment<PersonFragment>() {

    val args: PeopleCarouselArgs by lazy { PeopleCarouselArgs.fromBundle(requireArguments()) }
    private val initialPosition: Int by lazy { args.startPosition }
    private val factory: PeopleFragmentFactory by lazy { args.factory }

    override fun startPosition(): Int = initialPosition
    override fun createFragmentFactory(): FragmentFactory<PersonFragment> = factory

    override fun onSingleItemDismissed() {
        super.onSingleItemDismissed()

        // After the base handling, the host activity is finished; if the fragment is detached,
        // activity is null and nothing closes.
        activity?.finish()
    }
}
