/*
 * Sets up the signed-out welcome screen: a ViewPager2 whose pages come from a fixed list of
 * animation assets and caption strings, and two buttons that start the login and registration
 * screens through the navigator. newIntent adds NEW_TASK and CLEAR_TASK, so the activity starts in
 * a fresh task and the previous task's screens are removed.
 */
package com.dravono.apps.feature.login.welcome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravono.apps.android.R
import com.dravono.apps.feature.login.databinding.ActivityWelcomeBinding
import com.valsafen.android.internal.injection.ActivityViewBinding
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.la0.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The first screen of a signed-out user: a carousel of what the app offers, and log in or register. */
@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity<m0, WelcomeViewModel>() {

    @Inject
    lateinit var navigtor: Navigator

    private val binding by ActivityViewBinding(this, ActivityWelcomeBinding::inflate)

    override fun createViewModel(): WelcomeViewModel = ViewModelProvider(this)[WelcomeViewModel::class.java]

    override fun bindState(state: m0) = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FragmentStateAdapter creates each page fragment on demand through createFragment.
        binding.pager.adapter = PagesAdapter()
        binding.loginButton.setOnClickListener { startActivity(navigtor.loginIntent(this)) }
        binding.registerButton.setOnClickListener { startActivity(navigtor.registrationIntent(this)) }
    }

    private inner class PagesAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = PAGES.size

        /**
         * position runs from 0 to PAGES.size minus one, as getItemCount reports. For example,
         * position 1 gives welcome_people.json with the welcome_page_people caption.
         */
        override fun createFragment(position: Int): Fragment =
            LottiePagerFragment.newInstance(PAGES[position].first, PAGES[position].second)
    }

    companion object {
        private val PAGES = listOf(
            "welcome_events.json" to R.string.welcome_page_events,
            "welcome_people.json" to R.string.welcome_page_people,
            "welcome_agenda.json" to R.string.welcome_page_agenda,
        )

        @JvmStatic
        fun newIntent(context: Context): Intent =
            Intent(context, WelcomeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
