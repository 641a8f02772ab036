/*
 * Rebuilds ScanParams from intent extras and stores them, with the event id, on the
 * ScanCommunicator once super.onCreate has run. ScanSwitcherFragment reads them from there to
 * choose the scanner. create writes the extras that onCreate reads back, so the two must change
 * together.
 */
package com.dravono.apps.feature.scan.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.lc0.a
import com.valsafen.android.internal.lc0.b
import com.valsafen.android.internal.scan.ScanCommunicator

/** Hosts the scan screens: the badge QR or business card scan, and what a scan leads to. */
class ScanActivity : Hilt_ScanActivity<m0, MainViewModel>() {

    /**
     * Read only after super.onCreate. In onCreate, the base class's context listener runs inject.
     */
    lateinit var scanCommunicator: ScanCommunicator

    override fun getNavGraphId(): Int = R.xml.scan_navigation

    override fun createViewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    override fun bindState(state: m0) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing mode falls back to QR_CODE. An unknown name makes valueOf throw.
        val mode = ScanMode.valueOf(intent.getStringExtra(EXTRA_MODE) ?: ScanMode.QR_CODE.name)
        val eventId = intent.getStringExtra(EXTRA_EVENT_ID)
        val communityId = intent.getStringExtra(EXTRA_COMMUNITY_ID)
        // The personalised flag defaults to true when absent. Example: create with no personalised
        // part and a community part (event E, community C) writes E and false, which gives a null
        // personalised part and a community part built from the title, E and C.
        val params = ScanParams(
            mode,
            eventId?.takeIf { intent.getBooleanExtra(EXTRA_PERSONALISED, true) }
                ?.let { b(intent.getStringExtra(EXTRA_EVENT_TITLE), it) },
            communityId?.let { a(intent.getStringExtra(EXTRA_EVENT_TITLE), eventId, it) },
        )
        // The params come only from the intent. They are stored after this call, once injection
        // has set the communicator.
        super.onCreate(savedInstanceState)
        scanCommunicator.params = params
        // Without an event of its own the scan is made in the event the user has open.
        eventId?.let { scanCommunicator.eventId = it }
    }

    companion object {
        private const val EXTRA_MODE = "mode"
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_EVENT_TITLE = "event_title"
        private const val EXTRA_COMMUNITY_ID = "community_id"
        private const val EXTRA_PERSONALISED = "personalised"

        fun createIntent(context: Context, mode: ScanMode): Intent =
            Intent(context, ScanActivity::class.java).putExtra(EXTRA_MODE, mode.name)

        /**
         * The event id and title come from the personalised part first, else from the community
         * part.
         */
        fun create(context: Context, params: ScanParams): Intent =
            createIntent(context, params.mode)
                .putExtra(EXTRA_EVENT_ID, params.personalisedScan?.eventId ?: params.communityInfo?.eventId)
                .putExtra(EXTRA_EVENT_TITLE, params.personalisedScan?.eventTitle ?: params.communityInfo?.eventTitle)
                .putExtra(EXTRA_COMMUNITY_ID, params.communityInfo?.communityId)
                .putExtra(EXTRA_PERSONALISED, params.personalisedScan != null)
    }
}
