/*
 * Creates an ActivityViewBinding for this activity. The binding registers itself on the activity's
 * lifecycle as soon as it is constructed.
 */
package com.valsafen.android.internal.injection

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.valsafen.android.internal.views.HasRootView as b

internal fun <T : b> AppCompatActivity.viewBinding(initializer: (LayoutInflater) -> T): ActivityViewBinding<T> =
    ActivityViewBinding(this, initializer)
