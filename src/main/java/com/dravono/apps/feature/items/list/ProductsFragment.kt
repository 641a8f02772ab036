/*
 * A container fragment for the product list. It reads ProductsArgs from its arguments and builds a
 * ProductsListFragment from the view id, category id, content context and color. It also supplies
 * the empty-list text and paints the background in the args color. The label and a subtitle taken
 * from the content context are passed to the host activity when it implements f0.
 */
package com.dravono.apps.feature.items.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.content.toSubtitleSource
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.injection.TitleBarControl
import com.valsafen.android.internal.injection.f0
import com.valsafen.android.internal.resources.R
import com.dravono.apps.feature.items.list.SubtitleObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductsFragment : Hilt_ProductsFragment<ErrorTextProvider, MainViewModel>() {
    /**
     * Lazy, so the arguments are read on first use. requireArguments throws if the fragment was
     * created without them.
     */
    private val args: ProductsArgs by lazy { requireArguments().let(ProductsArgs.Companion::fromBundle) }

    private val titleRes: Int = R.string.products_empty_text

    override val emptyTextResId: Int get() = titleRes

    /**
     * The label is not passed down; it is only sent to the activity in onResume.
     */
    override fun createContentFragment(): ProductsListFragment =
        ProductsListFragment.newInstance(args.viewId, args.categoryId, args.contentContext, args.color)
    

    override fun createViewModel(): MainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

    override fun renderState(state: ErrorTextProvider) {}

    /**
     * The label is sent again on every resume, so it is set again after returning from another
     * screen; activities that do not implement f0 are skipped.
     */
    override fun onResume() {
        super.onResume()
        (activity as? f0)?.p(args.label)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        applyBackgroundColor(args.color)

        // Subtitle
        SubtitleObserver.observe(this, toSubtitleSource(args.contentContext)) { contextSubtitle ->
            (activity as? f0)?.o(contextSubtitle)
        }
    }

}
