/*
 * Opens a people list screen whose four inputs (view id, content context, title and color) travel
 * as intent extras. createIntent writes these extras, and the activity reads them back lazily. On
 * creation it applies the color to the toolbar and starts navigation on the nav_people_list graph.
 * It passes the same four values on as navigation arguments. Its MainViewModel comes from the
 * activity's ViewModelProvider, and incoming state is ignored.
 */
package com.dravono.apps.feature.people.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.common.requireIntExtra
import com.dravono.apps.core.common.requireParcelableExtra
import com.dravono.apps.core.common.requireStringExtra
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.MainViewModel
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.list.list.PeopleListActivityArgs
import com.valsafen.android.internal.injection.ErrorTextProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PeopleListActivity : Hilt_PeopleListActivity<ErrorTextProvider, MainViewModel>() {
    override fun getNavGraphResId(): Int = R.xml.nav_people_list

    /**
     * Each extra is read from the intent only on first access, through onCreate or navArguments,
     * so these keys must match the ones createIntent writes.
     */
    private val viewId by lazy { intent.requireStringExtra(EXTRA_VIEW_ID) }
    private val contentContext by lazy { intent.requireParcelableExtra<ContentContext>(EXTRA_CONTENT_CONTEXT) }
    private val title by lazy { intent.requireStringExtra(EXTRA_TITLE) }
    private val color by lazy { intent.requireIntExtra(EXTRA_COLOR) }

    /**
     * Rebuilt on every read from the four lazy values, so each read yields a new Bundle holding
     * the same arguments.
     */
    override val navArguments: Bundle
        get() = PeopleListActivityArgs(viewId, contentContext, title, color).toBundle()

    override fun createViewModel(): MainViewModel {
        return ViewModelProvider(this).get(MainViewModel::class.java)
    }

    override fun bindState(state: ErrorTextProvider) {
        // NOOP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar color is set before initNav, so it is in place when navigation starts.
        toolbarColor = color
        initNav()
    }

    companion object {
        private const val EXTRA_VIEW_ID = "viewId"
        private const val EXTRA_CONTENT_CONTEXT = "content_context"
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_COLOR = "color"

        /**
         * Creates a Intent for this Activity
         */
        @JvmStatic
        fun createIntent(context: Context, viewId: String, contentContext: ContentContext, label: String, @ColorInt color: Int): Intent {
            val bundle = Bundle()
            bundle.putString(EXTRA_VIEW_ID, viewId)
            bundle.putParcelable(EXTRA_CONTENT_CONTEXT, contentContext)
            // The label parameter is stored under the title key, which is what the title property
            // reads back.
            bundle.putString(EXTRA_TITLE, label)
            bundle.putInt(EXTRA_COLOR, color)
            val intent = Intent(context, PeopleListActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }
}
