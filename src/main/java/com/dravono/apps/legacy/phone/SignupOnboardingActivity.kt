/*
 * Hosts the legacy sign-up pages, each one replacing the window's content in turn. The user's data
 * is loaded off the main thread before the first page shows. Each page then reports its finished
 * step to onSignupStep, which shows the page NextPageResolver picks or ends onboarding. Pages read
 * the data through z and pass an edited profile to h, and every subscription is held in one
 * CompositeDisposable that is released in onDestroy.
 */
package com.dravono.apps.legacy.phone

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.dravono.apps.legacy.unboarding.PasswordOnboardingFragment
import com.dravono.apps.legacy.unboarding.PhotoOnboardingFragment
import com.dravono.apps.legacy.unboarding.ProfileOnboardingFragment
import com.dravono.apps.legacy.unboarding.SignupInterface
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.core.ExceptionHandler
import com.valsafen.android.internal.i30.a0
import com.valsafen.android.internal.onboarding.OnboardingNavigator
import com.valsafen.android.internal.repository.LegacyRepository
import com.valsafen.android.internal.scheduling.SchedulerProvider
import com.valsafen.android.internal.signup.SignupStep
import com.valsafen.android.internal.theming.EventConfigProvider
import com.valsafen.android.internal.yd0.i
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The legacy sign-up onboarding's host: the password page first, then the pages [NextPageResolver]
 * gives for the user's profile (profile, photo), then the main screen.
 */
@com.valsafen.android.internal.xk0.b
class SignupOnboardingActivity : Hilt_SignupOnboardingActivity(), SignupInterface {

    /**
     * These are set by the base class's inject when the context becomes available, which happens
     * inside super.onCreate, so onCreate may use them only after that call.
     */
    @Inject lateinit var accessRepository: AccessRepository
    @Inject lateinit var legacyRepository: LegacyRepository
    @Inject lateinit var onboardingNavigator: OnboardingNavigator
    @Inject lateinit var appColoringManager: EventConfigProvider
    @Inject lateinit var schedulerProvider: SchedulerProvider
    @Inject lateinit var actionResolver: NextPageResolver
    @Inject lateinit var exceptionHandler: ExceptionHandler

    /**
     * Stays null until loading returns a value, and stays null if loading fails or returns
     * nothing; onSignupStep and z pass it on as it is.
     */
    private var userData: a0? = null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The pages ask for the profile, so the first page shows once it is loaded (or known absent).
        val showFirstPage = { if (savedInstanceState == null) show(PasswordOnboardingFragment.newInstance()) }
        // After recreation showFirstPage does nothing, because the fragment manager restores the
        // page that was showing; a load error is shown as a toast through m before the page
        // appears.
        disposables.add(
            legacyRepository.getUserData()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ userData = it; showFirstPage() }, { m(it); showFirstPage() }, showFirstPage)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops pending load and save callbacks from reaching the destroyed activity.
        disposables.dispose()
    }

    override fun onSignupStep(step: SignupStep) {
        // userData may still be null here if loading failed or returned nothing.
        when (val next = actionResolver.resolveNextPage(userData, step)) {
            is NextPage.ShowNextPage -> show(
                when (next.page) {
                    SignupStep.PASSWORD_SET -> PasswordOnboardingFragment.newInstance()
                    SignupStep.PROFILE_SET -> ProfileOnboardingFragment.newInstance()
                    SignupStep.PHOTO_SET -> PhotoOnboardingFragment.newInstance()
                }
            )
            NextPage.Done -> onboardingNavigator.finishOnboarding(this)
        }
    }

    override fun m(error: Throwable) {
        Toast.makeText(this, exceptionHandler.getMessage(error), Toast.LENGTH_LONG).show()
    }

    override fun z(): a0? = userData

    override fun h(profile: i) {
        // The local copy is replaced before the save runs, carrying over the previous value's l().
        userData = a0(profile.firstName, profile.lastName, profile.position, profile.company, userData?.l())
        // A failed save only shows a toast; the local copy keeps the edit.
        disposables.add(
            legacyRepository.saveProfile(profile)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({}, ::m)
        )
    }

    private fun show(page: Fragment) {
        // Allowing state loss lets pages change from async callbacks that may arrive after the
        // state has been saved.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitAllowingStateLoss()
    }
}
