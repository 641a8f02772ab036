/*
 * Displays one badge page: an image loaded from a URL, plus the badge code and name. newInstance
 * stores the three values in the arguments, and the lazy properties read them only when
 * onViewCreated binds them. By that point onCreateView has inflated the binding held through the b
 * delegate. The URL is read with the bundle's j extension and handed to the image's m extension,
 * and the name goes through the text view's i extension.
 */
package com.dravono.apps.feature.community.badge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravono.apps.feature.community.databinding.FragmentBadgeItemBinding
import com.valsafen.android.internal.injection.b
import com.valsafen.android.internal.e70.i
import com.valsafen.android.internal.t60.m
import com.valsafen.android.internal.u00.j
import kotlin.jvm.JvmStatic

@com.valsafen.android.internal.xk0.b
class BadgeItemFragment : Hilt_BadgeItemFragment() {

    private var binding: FragmentBadgeItemBinding by b()

    private val badgeUrlArgument by lazy {
        // requireArguments throws if the fragment was created without arguments.
        requireArguments().j(BADGE_URL_KEY)
    }
    /**
     * Code and name may be null, because newInstance accepts null for both. A null code just
     * leaves badgeCodeText empty.
     */
    private val badgeCodeArgument: String? by lazy {
        requireArguments().getString(BADGE_CODE_KEY)
    }
    private val badgeNameArgument: String? by lazy {
        requireArguments().getString(BADGE_NAME_KEY)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the container attaches the returned root view itself.
        binding = FragmentBadgeItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            badgeImage.m(badgeUrlArgument)
            badgeCodeText.text = badgeCodeArgument
            badgeCodeNameText.i(badgeNameArgument)
        }
    }

    companion object {
        private const val BADGE_URL_KEY = "badge_url"
        private const val BADGE_CODE_KEY = "badge_code"
        private const val BADGE_NAME_KEY = "badge_name"

        @JvmStatic
        fun newInstance(
            badgeUrl: String,
            badgeCode: String?,
            badgeName: String?
        ): BadgeItemFragment {
            return BadgeItemFragment().apply {
                arguments = Bundle().apply {
                    // The URL is the only value that newInstance requires to be non-null.
                    putString(BADGE_URL_KEY, badgeUrl)
                    putString(BADGE_CODE_KEY, badgeCode)
                    putString(BADGE_NAME_KEY, badgeName)
                }
            }
        }
    }
}
