/*
 * Shows the details of one offline scan in a fragment whose view is built by g from a composable
 * content lambda. newInstance stores the scan id in the arguments under ARG_SCAN_ID. scanId reads
 * it back through e when the content first needs it. The ready action finishes the hosting
 * activity. The bar code search action starts whatever intent navigator.a builds.
 */
package com.dravono.apps.feature.scan.offline.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.kc0.b
import com.valsafen.android.internal.composesingletons.g
import com.valsafen.android.internal.offlinescan.a
import com.valsafen.android.internal.offlinescan.m
import com.valsafen.android.internal.u00.e
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class OfflineScanFragment : Hilt_OfflineScanFragment<m0, MainViewModel>() {

  @Inject
  lateinit var navigator: b

  /**
   * Lazy so that requireArguments runs only after newInstance has attached the arguments. A
   * fragment created without them throws here.
   */
  private val scanId by lazy {
    e(requireArguments(), ARG_SCAN_ID)
  }

  override fun hasToolbar(): Boolean = true

  override fun hasBottomBar(): Boolean = false

  override fun getToolbarMenuId(): Int = 0

  override fun createViewModel(): MainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

  override fun onInitViews() {}

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val context = requireContext()
    // The screen is rendered with compose inside the returned view
    return g(this, context, composeSettings()) {
      // onReadyClicked finishes the whole activity, so the other scans in the carousel close with
      // this one.
      a(
        state = m(scanId),
        onReadyClicked = { requireActivity().finish() },
        onBarCodeSearchClicked = { this@OfflineScanFragment.onBarCodeSearchClicked() },
      )
    }
  }

  override fun onStateChanged(state: m0) {}

  /**
   * navigator is a Hilt-injected lateinit, so this works only once the fragment has been attached
   * and injected.
   */
  private fun onBarCodeSearchClicked() = startActivity(navigator.a(requireContext()))

  companion object {
    private const val ARG_SCAN_ID = "scan"

    private fun createArgs(offlineScanId: Long) = Bundle().apply {
      putLong(ARG_SCAN_ID, offlineScanId)
    }

    // This is the intended way to create the fragment, because scanId depends on the argument
    // written here.
    fun newInstance(offlineScanId: Long) = OfflineScanFragment().apply {
      arguments = createArgs(offlineScanId)
    }
  }
}
