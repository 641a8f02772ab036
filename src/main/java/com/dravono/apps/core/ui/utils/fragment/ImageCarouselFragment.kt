/*
 * Shows a list of image URIs as a full-screen dialog with a swipeable pager, a tab strip, a title
 * and a close button. newInstance packs the URIs, start position and title into the arguments
 * bundle. onAttach passes the URI list to the adapter, which runs before onViewCreated attaches
 * that adapter to the pager, jumps to the start page and binds the tabs. The adapter is a field
 * that lives as long as the fragment, while the binding belongs to one view, so AdapterDetacher is
 * given to the binding delegate as its destroyAction.
 */
package com.dravono.apps.core.ui.utils.fragment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import com.dravono.apps.core.ui.databinding.FragmentImageCarouselBinding
import com.valsafen.android.internal.b40.f
import com.valsafen.android.internal.injection.a
import com.valsafen.android.internal.e70.J
import com.valsafen.android.internal.e70.r
import com.valsafen.android.internal.k70.e
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImageCarouselFragment : Hilt_ImageCarouselFragment() {

    private val adapter = e()
    /**
     * The destroyAction receives the binding so the pager's adapter can be cleared along with it.
     */
    private var binding: FragmentImageCarouselBinding by a(destroyAction = AdapterDetacher::clearAdapter)

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentImageCarouselBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        @Suppress("UNCHECKED_CAST")
        val imageUris = requireArguments().getSerializable(ARG_URIS) as List<Uri>
        adapter.G(imageUris)
    }

    override fun onStart() {
        super.onStart()
        // The background colour below is resolved through the context, so a detached fragment
        // skips all window setup.
        val context = context ?: return
        // Set width and height so it fits on screen
        @Suppress("DEPRECATION")
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        // Tapping outside does not dismiss, so the close button is the only way out.
        dialog?.setCanceledOnTouchOutside(false)
        @Suppress("DEPRECATION")
        dialog?.window?.setBackgroundDrawable(ColorDrawable(context.J(f.f.D)))
        @Suppress("DEPRECATION")
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.title.text = arguments?.getString(ARG_TITLE)

        binding.viewPager.adapter = adapter
        // Keeps two pages on each side of the current one alive instead of rebuilding them on
        // every swipe.
        binding.viewPager.offscreenPageLimit = 2
        // Runs after the adapter is set so the position applies to the loaded data. Passing false
        // jumps straight to the page without animation, and the position defaults to 0 when
        // newInstance is not given one.
        binding.viewPager.setCurrentItem(requireArguments().getInt(ARG_INITIAL_POSITION), false)
        // Binds the tab layout to the pager, and the lambda fills each tab from its position.
        binding.tabLayout.r(binding.viewPager) { tab, position ->
            tab.v(adapter.H(tab.view, position))
        }
        binding.closeButton.setOnClickListener(::dismissOnClick)
    }

    override fun onColoringChanged(coloring: com.valsafen.android.internal.b50.a) {
        super.onColoringChanged(coloring)

        binding.tabLayout.setSelectedTabIndicatorColor(coloring.g())
    }

    private fun dismissOnClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * Wraps clearAdapter in an object so it can be passed as a function reference to the binding
     * delegate.
     */
    private object AdapterDetacher {
        fun clearAdapter(binding: FragmentImageCarouselBinding) {
            binding.viewPager.adapter = null
        }
    }

    companion object {
        private const val ARG_URIS = "uris"
        private const val ARG_INITIAL_POSITION = "initial_position"
        private const val ARG_TITLE = "title"

        /**
         * Because title has no default but follows the defaulted initialPosition, callers who want
         * page 0 must pass title by name, as in newInstance(uris, title = "Photos").
         */
        fun newInstance(uris: List<Uri>, initialPosition: Int = 0, title: String) =
            ImageCarouselFragment().apply {
                arguments = bundleOf(
                    ARG_URIS to uris,
                    ARG_INITIAL_POSITION to initialPosition,
                    ARG_TITLE to title
                )
            }
    }
}
