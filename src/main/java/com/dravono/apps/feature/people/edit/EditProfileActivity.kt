package com.dravono.apps.feature.people.edit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.databinding.ActivityEditProfileBinding
import com.dravono.apps.feature.people.edit.EditProfileViewState.ViewStatus
import com.valsafen.android.internal.editprofile.EditableProfile
import com.valsafen.android.internal.editprofile.EditProfileCommunicator
import com.valsafen.android.internal.editprofile.SectionPagerAdapter
import com.valsafen.android.internal.injection.ActivityViewBinding
import com.valsafen.android.internal.profilepages.PageNavigator
import com.valsafen.android.internal.resources.StringResourceProvider
import com.valsafen.android.internal.ui.applySnackbarColor
import com.valsafen.android.internal.ui.getColorCompat
import com.valsafen.android.internal.ui.launchDelayed
import com.valsafen.android.internal.ui.makeSnackbar
import com.valsafen.android.internal.ui.rootView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

@AndroidEntryPoint
class EditProfileActivity :
  Hilt_EditProfileActivity<EditProfileViewState, EditProfileViewModel>(),
  PageNavigator {

  private val binding by ActivityViewBinding(this, ActivityEditProfileBinding::inflate)

  @Inject
  lateinit var communicator: EditProfileCommunicator
  @Inject
  lateinit var stringResourceProvider: StringResourceProvider
  private var currentSnackbar: Snackbar? = null
  private var statusJob: Job? = null

  override fun bindState(state: EditProfileViewState) {
    // Animate changes to the toolbar view (which displays the update status) for a smooth
    // transition between states of the status view (VISIBLE, GONE)
    TransitionManager.beginDelayedTransition(binding.toolbarView)

    // The status text shows only while updating or just updated; every other phase hides it.
    binding.statusText.visibility = if (listOf(ViewStatus.UPDATING, ViewStatus.UPDATED).contains(state.phase)) {
      View.VISIBLE
    } else {
      View.GONE
    }

    when (state.phase) {
      ViewStatus.UPDATING -> {
        // Cancel a pending hide from an earlier UPDATED so it cannot hide this pending message.
        cancelStatusJob()
        binding.statusText.text = getString(R.string.edit_profile_update_pending_message)
      }
      ViewStatus.UPDATED -> {
        binding.statusText.text = getString(R.string.edit_profile_update_success_message)
        // Only one hide timer runs at a time, so the latest success message always stays for the
        // full delay.
        cancelStatusJob()
        statusJob = launchDelayed(binding.statusText, STATUS_HIDE_DELAY_MS) {
          // Animate changes to the toolbar view (which displays the update status) for a smooth
          // transition between states of the status view (VISIBLE, GONE)
          TransitionManager.beginDelayedTransition(binding.toolbarView)
          binding.statusText.visibility = View.GONE
        }
      }

      else -> Unit
    }

    if (state.phase == ViewStatus.UPDATE_ERROR) {
      // Indefinite, so it stays until a later non-error render dismisses it or the user retries.
      currentSnackbar = rootView()
        .makeSnackbar(R.string.edit_profile_update_error_message, Snackbar.LENGTH_INDEFINITE)
        .setAction(R.string.button_retry) {
          viewModel.saveProfileChanges()
        }
        .applySnackbarColor(getColorCompat(R.color.statusError))

      currentSnackbar?.show()
    } else {
      currentSnackbar?.dismiss()
    }
  }

  override val toolbar: Toolbar get() = binding.toolbarView

  override fun createViewModel(): EditProfileViewModel {
    return ViewModelProvider(this).get(EditProfileViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    // Requires the profile extra, as set by createIntent or createSectionIntent; a missing extra
    // fails the cast.
    val profile = intent.getSerializableExtra(EXTRA_PROFILE) as EditableProfile

    communicator.setProfile(profile)
    viewModel.bindCommunicator(communicator)

    // A profile without a layout yields no section pages.
    val sections = profile.layout?.fieldsBySection?.keys?.toList()?.toMutableList() ?: emptyList()
    val adapter = SectionPagerAdapter(
      stringResourceProvider, sections,
      supportFragmentManager, lifecycle
    )

    binding.viewPager.adapter = adapter
    binding.viewPager.offscreenPageLimit = adapter.itemCount // Keep all pages in memory
    val pageListener = PageChangeListener(adapter)
    binding.viewPager.registerOnPageChangeCallback(pageListener)
    // Runs after the pager's first layout, which makes its pages, so it reads the page set below
    // and attaches and titles the initial page even if no page change is dispatched for it.
    binding.viewPager.doOnLayout {
      pageListener.onPageSelected(binding.viewPager.currentItem)
    }

    binding.viewPager.currentItem = intent.getIntExtra(EXTRA_PAGE, 0)
  }

  // Attaches the selected page to this activity and shows its title
  inner class PageChangeListener(private val adapter: SectionPagerAdapter) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
      super.onPageSelected(position)
      // Positions without a page leave the attached page and the title unchanged.
      val page = adapter.getPage(position) ?: return
      page.attachTo(this@EditProfileActivity)
      title = adapter.getTitle(position)
    }
  }

  override fun previousPage() {
    binding.viewPager.currentItem = binding.viewPager.currentItem - 1
  }

  override fun nextPage() {
    binding.viewPager.currentItem = binding.viewPager.currentItem + 1
  }

  private fun cancelStatusJob() {
    statusJob?.cancel()
    statusJob = null
  }

  companion object {
    private const val EXTRA_PROFILE = "profile"
    private const val EXTRA_PAGE = "page"

    const val PAGE_FIRST = 0
    const val PAGE_SECOND = 1
    const val PAGE_THIRD = 2
    const val PAGE_FOURTH = 3

    // Display status message for three seconds
    private const val STATUS_HIDE_DELAY_MS = 3_000L

    fun createIntent(context: Context, profile: EditableProfile, page: Int): Intent {
      return Intent(context, EditProfileActivity::class.java).apply {
        putExtra(EXTRA_PROFILE, profile)
        putExtra(EXTRA_PAGE, computeAdjustedPage(profile, page))
      }
    }

    fun createSectionIntent(context: Context, profile: EditableProfile, sectionId: String): Intent {
      return Intent(context, EditProfileActivity::class.java).apply {
        putExtra(EXTRA_PROFILE, profile)
        putExtra(EXTRA_PAGE, findSectionPage(profile, sectionId))
      }
    }

    private fun computeAdjustedPage(profile: EditableProfile, page: Int): Int {
      val sectionCount = profile.layout?.sections?.size ?: 0

      // Sections' pages come after the first two pages
      return if (page < PAGE_THIRD) {
        page
      } else {
        // Pages from PAGE_THIRD on are shifted past the section pages, e.g. page 2 with 3 sections
        // becomes 5; pages 0 and 1 pass through unchanged.
        page + sectionCount
      }
    }

    private fun findSectionPage(profile: EditableProfile, sectionId: String): Int {
      // A missing layout or sections list counts as not found (-1).
      val sectionIndex = profile.layout?.sections?.indexOfFirst { it.id == sectionId } ?: -1

      // Either display the first page if the section cannot be found
      // or add 2 to skip the two pages before the sections.
      return if (sectionIndex < 0) PAGE_FIRST else sectionIndex + 2
    }
  }

}
