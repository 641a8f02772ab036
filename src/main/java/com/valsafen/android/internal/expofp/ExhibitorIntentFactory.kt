/*
 * Builds an Intent that opens one exhibitor for the given content context.
 */
package com.valsafen.android.internal.expofp

import android.content.Context
import android.content.Intent
import com.dravono.apps.core.data.model.ContentContext

interface ExhibitorIntentFactory {

    fun createExhibitorIntent(context: Context, exhibitorId: String, contentContext: ContentContext): Intent
}
