package com.valsafen.android.internal.scandialog

import com.dravono.apps.feature.scan.dialog.ScanErrorFragment

/** Injects the scan error screen. */
interface ScanErrorFragmentInjector {
    fun inject(fragment: ScanErrorFragment)
}
