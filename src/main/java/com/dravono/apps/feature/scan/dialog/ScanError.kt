/*
 * Two scan failure kinds; the fragment shows a different error view for each.
 */
package com.dravono.apps.feature.scan.dialog

import androidx.annotation.Keep

@Keep
enum class ScanError {
    NOT_AVAILABLE,
    UNKNOWN_CODE
}
