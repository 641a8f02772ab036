/*
 * Hosts the program list navigation graph. createIntent packs ProgramListArgs into the intent
 * extras, and onCreate reads them back, applies their color to the toolbar and starts navigation.
 * navArguments rebuilds the same four values as the start bundle.
 */
package com.dravono.apps.feature.sessions.list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.AbstractNavActivity
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.ErrorTextProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProgramListActivity : Hilt_ProgramListActivity<ErrorTextProvider, MainViewModel>() {

    private lateinit var args: ProgramListArgs

    override fun getNavGraphResId(): Int = R.xml.nav_program_list

    /**
     * Reads the lateinit args, so it must not be read before onCreate has assigned them, or it
     * throws.
     */
    override val navArguments: Bundle
        get() = ProgramListArgs(args.viewId, args.contentContext, args.label, args.color).toBundle()

    override fun createViewModel() = ViewModelProvider(this).get(MainViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the intent has no extras, so the activity must be started with an intent like
        // the one createIntent builds.
        args = ProgramListArgs.fromBundle(intent.extras!!)
        toolbarColor = args.color
        initNav()
    }

    override fun bindState(state: ErrorTextProvider) {}

    companion object {
        fun createIntent(context: Context, viewId: String, contentContext: ContentContext, label: String, color: Int): Intent {
            return Intent(context, ProgramListActivity::class.java).apply {
                putExtras(ProgramListArgs(viewId, contentContext, label, color).toBundle())
            }
        }
    }
}
