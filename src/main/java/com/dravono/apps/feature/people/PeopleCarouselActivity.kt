/*
 * Hosts the people carousel in an activity whose navigation graph is R.xml.graph_people_carousel
 * and whose graph arguments are the intent extras. The companion builders turn a user list and a
 * start position into those extras through PeopleCarouselArgs and PeopleFragmentFactory. Fragments
 * in the graph can then read them back with PeopleCarouselArgs.fromBundle.
 */
package com.dravono.apps.feature.people

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.base.MainViewModel
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.u00.c
import com.valsafen.android.internal.u60.h
import com.valsafen.android.internal.u60.i
import com.valsafen.android.internal.xk0.b

@b
class PeopleCarouselActivity : Hilt_PeopleCarouselActivity<m0, MainViewModel>() {

    override fun getNavGraphResId() = R.xml.graph_people_carousel
    /**
     * intent.extras!! throws on first access if the activity was started without extras, such as
     * those the companion builders attach.
     */
    override val navArguments: Bundle by lazy { intent.extras!! }

    companion object {
        @JvmStatic
        fun createUserIntent(context: Context, user: h) = createUsersIntent(context, listOf(user), 0)

        // Builds a user from its id alone
        @JvmStatic
        fun createUserIdIntent(context: Context, userId: String) = createUserIntent(context, i.a.c(userId))

        @JvmStatic
        fun createUsersIntent(
            context: Context,
            users: List<h>,
            position: Int = 0
        ): Intent {
            // carouselConfig.e() becomes the start position and carouselConfig.f() becomes the
            // user list held by the factory.
            val carouselConfig = c().a(users, position)
            val factory = PeopleFragmentFactory(carouselConfig.f())
            return Intent(context, PeopleCarouselActivity::class.java).apply {
                putExtras(PeopleCarouselArgs(carouselConfig.e(), factory).toBundle())
            }
        }
    }

    override fun createViewModel(): MainViewModel = ViewModelProvider(this)[MainViewModel::class.java]

    override fun bindState(state: m0) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set after super.onCreate and before initNav builds the navigation from
        // navArguments.
        p(getString(R.string.people_title))
        initNav()
    }
}
