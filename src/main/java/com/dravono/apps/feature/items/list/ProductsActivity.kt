/*
 * Hosts the products navigation graph. createIntent packs view id, category id, content context,
 * label and color into intent extras as ProductsArgs. onCreate unpacks those extras into args,
 * applies the color and starts navigation. The same args are exposed again as the navArguments
 * bundle.
 */
package com.dravono.apps.feature.items.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.resources.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductsActivity : Hilt_ProductsActivity<ErrorTextProvider, MainViewModel>() {

    /**
     * Navigation graph resource, returned by getNavGraphResId.
     */
    private val themeId: Int = R.xml.nav_products

    private lateinit var args: ProductsArgs

    /**
     * Reads the lateinit args, so it throws UninitializedPropertyAccessException if used before
     * onCreate has assigned them.
     */
    override val navArguments: Bundle get() = args.toBundle()

    override fun createViewModel(): MainViewModel = ViewModelProvider(this).get(MainViewModel::class.java)

    override fun bindState(state: ErrorTextProvider) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val receivedBundle = intent?.extras
        // Without extras the activity fails at once with an IllegalStateException, rather than
        // failing later inside ProductsArgs.fromBundle.
        checkNotNull(receivedBundle) { "Args not passed to AttendeesActivity!" }

        // Assigned before initNav, so args are ready by the time navigation starts.
        args = ProductsArgs.fromBundle(receivedBundle)
        Y()?.setBackgroundColor(args.color)

        // Start navigation framework
        initNav()
    }

    override fun getNavGraphResId(): Int = themeId

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            viewId: String,
            categoryId: String?,
            contentContext: ContentContext,
            label: String,
            @ColorInt color: Int,
        ): Intent {
            // onCreate reads this bundle back with ProductsArgs.fromBundle, so both sides must use
            // the same ProductsArgs shape.
            val productArgs = ProductsArgs(viewId, categoryId, contentContext, label, color)
            return Intent(context, ProductsActivity::class.java).putExtras(productArgs.toBundle())
        }
    }
}
