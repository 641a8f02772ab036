/*
 * Shows the error screen reached after a scan fails. It picks one of two included error layouts
 * from the scan argument, and for NOT_AVAILABLE it picks texts that depend on whether a redirect
 * URL was passed. Button clicks go back through the navigation controller, open the redirect URL,
 * or ask the view model for its support page. The support page comes back as a ScanErrorEvents
 * value on the observed result and is opened in WebViewActivity. The binding is assigned in
 * onCreateView, so onViewCreated, applyColoring and getToolbar must only run once the view exists.
 */
package com.dravono.apps.feature.scan.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.scan.databinding.FragmentScanErrorBinding
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.injection.ToolbarProvider
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.resources.R
import com.valsafen.android.internal.scan.ScanErrorState
import com.valsafen.android.internal.xk0.b

@b
class ScanErrorFragment :
    Hilt_ScanErrorFragment<ScanErrorState, ScanErrorViewModel>(), ToolbarProvider {
    /**
     * Parsed on first access; requireArguments throws when there is no arguments bundle, and
     * fromBundle throws when any of the four keys is missing.
     */
    private val args: ScanErrorFragmentArgs by lazy {
        ScanErrorFragmentArgs.fromBundle(requireArguments())
    }

    private var binding: FragmentScanErrorBinding by viewBinding()

    override fun createViewModel(): ScanErrorViewModel = ViewModelProvider(this).get(ScanErrorViewModel::class.java)

    override fun renderState(state: ScanErrorState) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        return FragmentScanErrorBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loadUser()
        getToolbar().title = getString(R.string.action_bar_title_qr_code)
        // ScanError has two values, so exactly one of the two included views is visible.
        binding.untrackedErrorView.root.isVisible = args.scan == ScanError.NOT_AVAILABLE
        binding.errorView.root.isVisible = args.scan == ScanError.UNKNOWN_CODE

        // Only NOT_AVAILABLE gets here; its texts follow the same redirectUrl test that
        // onHelpClick uses to pick its action.
        if (args.scan != ScanError.UNKNOWN_CODE) {
            if (args.redirectUrl == null) {
                // Returning here also skips the click listeners and result observer set up below.
                val context = context ?: return
                binding.untrackedErrorView.backButton.text = context.getString(R.string.scanErrorDontHaveTheApp)
                binding.untrackedErrorView.errorView.setMessage(context.getString(R.string.scanErrorNotRegisteredMessage))
                binding.untrackedErrorView.errorView.setTitle(context.getString(R.string.scanErrorNotRegisteredTitle))
            } else {
                val context = context ?: return
                binding.untrackedErrorView.backButton.text = context.getString(R.string.scanErrorMissingSupportButton)
                binding.untrackedErrorView.errorView.setMessage(context.getString(R.string.scanErrorMissingSupportMessage))
                binding.untrackedErrorView.errorView.setTitle(context.getString(R.string.scanErrorMissingSupportTitle))
            }
        }
        // Back pops one entry; the untracked view's back button runs onHelpClick; retry and the
        // untracked dismiss both request the support page.
        binding.errorView.dismissButton.setOnClickListener(::onBackClick)
        binding.untrackedErrorView.backButton.setOnClickListener(::onHelpClick)
        binding.errorView.retryButton.setOnClickListener(::onRetryClick)
        binding.untrackedErrorView.dismissButton.setOnClickListener(::onDismissClick)
        // Tied to the view lifecycle, so the observer is dropped when the view is destroyed even
        // if the fragment survives.
        viewModel.result.observe(viewLifecycleOwner, ::handleScanErrorEvents)
    }

    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        binding.errorView.dismissButton.backgroundTintList = ColorStateList.valueOf(coloring.primaryColor)
        binding.untrackedErrorView.backButton.backgroundTintList = ColorStateList.valueOf(coloring.primaryColor)
    }

    override fun getToolbar(): Toolbar = binding.toolbar.toolbarView


    private fun handleScanErrorEvents(event: ScanErrorEvents) {
        when (event) {
            is ScanErrorEvents.OpenAppSupport -> openSupportPage(event)
        }
    }

    private fun openSupportPage(event: ScanErrorEvents.OpenAppSupport) {
        val context = context ?: return
        startActivity(
            WebViewActivity.buildIntent(
                context,
                event.supportUrl,
                null
            )
        )
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    // Opens the redirect link when one was given, otherwise returns to the scan destination.
    private fun onHelpClick(view: View) {
        if (args.redirectUrl != null) {
            // The elvis only satisfies the compiler, since args is a delegated property and can't
            // be smart-cast; the check above already rules out null.
            openUrl(args.redirectUrl ?: return)
        } else {
            // false keeps scanDestination itself on the stack, popping only the entries above it.
            findNavController().popBackStack(R.id.scanDestination, false)
        }
    }

    private fun onRetryClick(view: View) {
        // The page arrives later through viewModel.result and handleScanErrorEvents.
        viewModel.openSupportPage()
    }

    private fun onDismissClick(view: View) {
        viewModel.openSupportPage()
    }



    private fun openUrl(url: String) {
        val context = context ?: return
        startActivity(
            WebViewActivity.buildIntent(
                context,
                url,
                null
            )
        )
    }

}
