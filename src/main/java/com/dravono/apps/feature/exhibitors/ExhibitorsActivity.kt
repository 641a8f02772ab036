package com.dravono.apps.feature.exhibitors

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.dravono.apps.feature.exhibitors.list.ExhibitorListContext
import com.dravono.apps.feature.exhibitors.list.ExhibitorsFragment
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.resources.R
import dagger.hilt.android.AndroidEntryPoint

/** Hosts the exhibitor directory and the exhibitor screens opened from it. */
@AndroidEntryPoint
class ExhibitorsActivity : Hilt_ExhibitorsActivity<ErrorTextProvider, MainViewModel>() {

    override val navArguments: Bundle? get() = intent.extras

    override fun getNavGraphResId(): Int = R.xml.nav_exhibitors

    override fun createViewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    override fun bindState(state: ErrorTextProvider) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Y()?.setBackgroundColor(intent.getIntExtra(ExhibitorsFragment.ARG_COLOR, 0))
        // Opened on exhibitors (from another screen's exhibitor), the carousel is the first screen.
        initNav { if (intent.hasExtra(ExhibitorsCarouselFragment.ARG_FACTORY)) setStartDestination(R.id.exhibitorsCarouselDestination) }
    }

    companion object {
        /** The exhibitor directory of [listContext]'s list view [viewId]. */
        @JvmStatic
        fun createIntent(
            context: Context,
            viewId: String,
            listContext: ExhibitorListContext,
            label: String,
            @ColorInt color: Int,
        ): Intent = Intent(context, ExhibitorsActivity::class.java)
            .putExtra(ExhibitorsFragment.ARG_CONTEXT, listContext)
            .putExtra(ExhibitorsFragment.ARG_VIEW_ID, viewId)
            .putExtra(ExhibitorsFragment.ARG_LABEL, label)
            .putExtra(ExhibitorsFragment.ARG_COLOR, color)

        /** The carousel's arguments for [factory]. */
        @JvmStatic
        fun wrapFactory(factory: ExhibitorFragmentFactory): Bundle = ExhibitorsCarouselFragment.args(factory)

        /** Swipes through exhibitors of [eventId] from another screen: [carouselArgs] come from [wrapFactory]. */
        @JvmStatic
        fun buildIntent(context: Context, carouselArgs: Bundle, eventId: String?): Intent =
            Intent(context, ExhibitorsActivity::class.java).putExtras(carouselArgs).putExtra(EXTRA_EVENT_ID, eventId)

        private const val EXTRA_EVENT_ID = "eventId"
    }
}
