/*
 * Gets the shared ScanCommunicator by injection on attach and reads its params when the view is
 * created. In card mode it navigates to the card scan destination. Otherwise it puts a QR scan
 * fragment into its own container.
 */
package com.dravono.apps.feature.scan.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.feature.scan.card.CardScanFragment
import com.dravono.apps.feature.scan.qrcode.QrCodeScanFragment
import com.valsafen.android.internal.scan.ScanCommunicator
import com.valsafen.android.internal.scan.ScanSwitcherFragmentInjector

/** The scan screen's start: shows the scanner of the mode the screen was opened in. */
class ScanSwitcherFragment : Fragment() {

    lateinit var scanCommunicator: ScanCommunicator

    /**
     * Injecting here sets the communicator before onViewCreated reads it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (com.valsafen.android.internal.fl0.g(this).S1() as ScanSwitcherFragmentInjector).injectFragment(this)
    }

    /**
     * The container's id is the target of the child transaction and of the lookup that prevents a
     * second QR fragment from being added.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.scan_switcher_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val params = scanCommunicator.params
        // Null params, or any mode other than CARD, lead to the QR scanner.
        if (params?.mode == ScanMode.CARD) {
            // The card scan is a destination of its own, which the crop screen goes back to.
            val card = CardScanFragment.newInstance(requireNotNull(params.communityInfo).communityId, scanCommunicator.eventId)
            // The fragment instance only supplies arguments. requireNotNull throws in card mode
            // without community info. popUpTo scanDestination, inclusive, removes that entry
            // before the card scan is shown.
            findNavController().navigate(R.id.scanCardFragment, card.arguments, NavOptions.Builder().setPopUpTo(R.id.scanDestination, true).build())
        } else if (childFragmentManager.findFragmentById(R.id.scan_switcher_container) == null) {
            // commitNow adds the fragment before onViewCreated returns.
            childFragmentManager.beginTransaction().replace(R.id.scan_switcher_container, QrCodeScanFragment()).commitNow()
        }
    }
}
