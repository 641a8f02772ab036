/*
 * Shows a bottom sheet that pages through a list of badges passed in as arguments, with a title, a
 * dots indicator and left and right arrow buttons. newInstance packs the title and badges into the
 * arguments bundle, and the lazy properties read them back on first use in onViewCreated. The
 * pager adapter builds one page per badge. Page changes, arrow taps and the initial setup all end
 * in setBadgeArrowsVisibility, so the arrows follow the current page. Separately, onCreate calls
 * l0 on the view model, and onRenderState writes the state's m and n values into primaryText and
 * secondaryText.
 */
package com.dravono.apps.feature.community.badge

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dravono.apps.feature.community.databinding.FragmentDialogBadgeBinding
import com.valsafen.android.internal.injection.b
import com.valsafen.android.internal.e70.t0
import com.valsafen.android.internal.t80.g
import com.valsafen.android.internal.badge.e
import com.valsafen.android.internal.badge.h
import com.valsafen.android.internal.badge.l
import kotlin.jvm.JvmStatic

@com.valsafen.android.internal.xk0.b
class BadgeDialogFragment : Hilt_BadgeDialogFragment<l, h>() {
    /**
     * Nullable on purpose: if the arguments or the title key are missing, titleText just gets null
     * text and shows nothing.
     */
    private val argumentTitle: String? by lazy { arguments?.getString(TITLE_KEY) }
    private val argumentBadges: List<e> by lazy {
        // requireArguments throws if no arguments were set, and requireNotNull throws if the
        // badges key is absent, so build this fragment through newInstance.
        requireNotNull(requireArguments().getParcelableArrayList<e>(BADGES_KEY))
    }

    private var binding: FragmentDialogBadgeBinding by b()


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing the fragment's own theme makes the dialog a Material bottom sheet in that style.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onStart() {
        super.onStart()
        // Make the sheet view behind the content transparent
        dialog?.window?.findViewById<View>(g.j.m6)?.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun createViewModel(): h {
        return ViewModelProvider(this)[h::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.l0()
    }

    override fun onRenderState(state: l) {
        binding.apply {
            primaryText.text = state.m()
            secondaryText.text = state.n()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDialogBadgeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            titleText.text = argumentTitle
            // The adapter is tied to this fragment, so the page fragments live and are restored
            // under the dialog's lifecycle.
            viewPager.adapter = BadgeItemPagerAdapter(this@BadgeDialogFragment, argumentBadges)
            // Refresh the arrows whenever the page changes
            viewPager.registerOnPageChangeCallback(t0(this@BadgeDialogFragment::setBadgeArrowsVisibility))
            setupArrowButtons(argumentBadges.size)
        }
    }

    /**
     * With zero or one badge, there is nothing to page, so the indicator and arrows are hidden and
     * no click listeners are attached. setBadgeArrowsVisibility still runs afterwards. With one
     * badge, both of its checks are true for page 0, so the arrows end up INVISIBLE rather than
     * GONE.
     */
    private fun setupArrowButtons(count: Int) {
        if (count <= 1) {
            binding.dotsIndicator.visibility = View.GONE
            binding.arrowLeftImageButton.visibility = View.GONE
            binding.arrowRightImageButton.visibility = View.GONE
        } else {
            binding.dotsIndicator.setViewPager(binding.viewPager)
            binding.arrowLeftImageButton.setOnClickListener { showPreviousBadge(binding.viewPager.currentItem) }
            binding.arrowRightImageButton.setOnClickListener { showNextBadge(binding.viewPager.currentItem) }
        }
        setBadgeArrowsVisibility()
    }

    private fun setBadgeArrowsVisibility() {
        binding.apply {
            // With 3 badges: on page 0 only the left arrow is hidden, on page 1 both show, and on
            // page 2 (2 >= 3 - 1) only the right arrow is hidden.
            arrowRightImageButton.isInvisible = viewPager.currentItem >= argumentBadges.size - 1
            arrowLeftImageButton.isInvisible = viewPager.currentItem <= 0
        }
    }

    /**
     * The bound check keeps the pager from moving past the last badge. The refresh also runs when
     * the page does not change, since no page callback fires then.
     */
    private fun showNextBadge(currentItem: Int) {
        if (currentItem < argumentBadges.size - 1) binding.viewPager.currentItem = currentItem + 1
        setBadgeArrowsVisibility()
    }

    /**
     * Mirrors showNextBadge: it does nothing on page 0 except re-check the arrows.
     */
    private fun showPreviousBadge(currentItem: Int) {
        if (currentItem > 0) binding.viewPager.currentItem = currentItem - 1
        setBadgeArrowsVisibility()
    }

    companion object {
        private const val BADGES_KEY = "badges"
        private const val TITLE_KEY = "title"

        @JvmStatic
        fun newInstance(title: String, badges: List<e>): BadgeDialogFragment {
            return BadgeDialogFragment().apply {
                arguments = Bundle().apply {
                    // putParcelableArrayList only takes an ArrayList, so the list is copied into a
                    // new one.
                    putParcelableArrayList(BADGES_KEY, badges.toCollection(ArrayList()))
                    putString(TITLE_KEY, title)
                }
            }
        }
    }
}
