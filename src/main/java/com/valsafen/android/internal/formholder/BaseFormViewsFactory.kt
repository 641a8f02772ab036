/*
 * Inflates the shared form layout and wraps its bound views in a BaseFormViews for the view
 * holders.
 */
package com.valsafen.android.internal.formholder

import android.view.ViewGroup
import com.valsafen.android.internal.databinding.BaseFormBinding
import com.valsafen.android.internal.viewutils.ContextUtils

object BaseFormViewsFactory {

    fun create(parent: ViewGroup): BaseFormViews {
        // attachToParent is false, so parent only supplies layout params and the root is not added
        // to it here.
        val binding = BaseFormBinding.inflate(ContextUtils.layoutInflater(parent), parent, false)
        return BaseFormViews(
            binding.getRoot(),
            binding.separator,
            binding.title,
            binding.agoText,
            binding.details,
            binding.submitButton,
            binding.infoText,
            binding.loader,
            binding.container)
    }

}
