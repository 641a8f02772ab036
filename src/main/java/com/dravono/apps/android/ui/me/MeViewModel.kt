/*
 * Runs the Me screen by keeping a MeViewState, posted through setState, beside a separate MeEvent
 * stream (state2) that carries navigation, sharing, link and language-prompt events.
 * onStartObserving first posts a loading list built with no user. dismiss then either rebuilds the
 * logged-out list or subscribes to accessRepository.observeAccess on the io scheduler, which
 * delivers each MeData to onMeFetched on the main scheduler, and it also starts loading AppConfig.
 * onMeFetched caches currentMe and userId for shareProfile, checks the backend language against
 * the app language and regenerates the component list. A loaded appConfig overrides the built-in
 * URLs used by onLinkClicked.
 */
package com.dravono.apps.android.ui.me

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.api.Optional
import com.dravono.apps.android.coreapi.type.Core_UserInput
import com.dravono.apps.core.data.model.AppConfig
import com.dravono.apps.core.data.model.user.MeData
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.backend.BackendLanguage
import com.valsafen.android.internal.backend.LanguageActionsRepository
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.injection.Dismissible
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.language.LanguageRepository
import com.valsafen.android.internal.livedata.SingleLiveEvent
import com.valsafen.android.internal.locale.Language
import com.valsafen.android.internal.me.LanguageMapper
import com.valsafen.android.internal.me.LinkType
import com.valsafen.android.internal.me.MeScreenComponentListGenerator
import com.valsafen.android.internal.profile.ProfileShare
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.repository.ConfigRepository
import com.valsafen.android.internal.repository.PersonRepository
import com.valsafen.android.internal.resources.EventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MeViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val stringResourceProvider: EventBus,
    private val userRepository: PersonRepository,
    private val configRepository: ConfigRepository,
    private val accessRepository: AccessRepository,
    private val languageRepository: LanguageRepository,
    private val languageActionsRepository: LanguageActionsRepository,
    private val meScreenComponentListGenerator: MeScreenComponentListGenerator
) : BaseViewModel<MeViewState>(baseDependencies), Dismissible {

    /**
     * Stays null until loadAppConfig succeeds and is left unchanged on error; while it is null,
     * onLinkClicked falls back to string resources.
     */
    var appConfig: AppConfig? = null
        private set
    /**
     * One-off actions go through this event holder rather than MeViewState; state2 exposes it to
     * observers as read-only LiveData.
     */
    private var mutableState = SingleLiveEvent<MeEvent>()
    val state2: LiveData<MeEvent> = mutableState
    private var userId: String? = null
    /**
     * Null until the first access emission; shareProfile returns without emitting anything while
     * it is null.
     */
    private var currentMe: CurrentMe? = null

    /**
     * Keeps the rest of the current state, clears loading and shows the repository's error text,
     * but unlike onError it does not log the throwable.
     */
    private fun onProfileFetchError(throwable: Throwable) {
        setState(currentState.copy(errorMessage = repository.errorText(throwable), isLoading = false))
    }

    /**
     * Prompts only when no language action is pending and the app language is known and maps to a
     * BackendLanguage. For example, if the backend and app languages differ, it emits
     * ShowLanguageConfirm with the backend language and the display name of the current language.
     */
    private fun applyBackendLanguage(backendLanguage: BackendLanguage) {
        val currentLanguage = languageRepository.current()
        if (!languageActionsRepository.isPending() && currentLanguage != null) {
            // Returns without prompting if the current app language has no BackendLanguage
            // mapping.
            val current = LanguageMapper.fromLanguage(currentLanguage) ?: return
            if (backendLanguage != current) {
                // Marked pending before emitting, so later access emissions skip the prompt
                // through the isPending check.
                languageActionsRepository.setPending(synchronize = true)
                mutableState.value = MeEvent.ShowLanguageConfirm(
                    backendLanguage,
                    stringResourceProvider.getString(current.languageNameRes)
                )
            }
        }
    }

    private fun emitDismiss() {
        mutableState.value = MeEvent.Dismiss
    }

    /**
     * Errors are only logged, so a failed load leaves appConfig as it was.
     */
    private fun loadAppConfig() {
        addDisposable(
            configRepository.observeAppConfig()
                .subscribeOn(userSession.ioScheduler())
                .subscribeBy(
                    onError = { Timber.d("Error fetching application config!") },
                    onSuccess = { appConfig = it }
                )
        )
    }

    private fun onError(throwable: Throwable) {
        Timber.e(throwable)
        setState(currentState.copy(errorMessage = repository.errorText(throwable), isLoading = false))
    }

    /**
     * Runs for every onNext from observeAccess. It builds a brand new MeViewState instead of a
     * copy, so errorMessage and isLoading return to their defaults and meDialogState goes back to
     * Logout.
     */
    private fun onMeFetched(access: MeData) {
        val userData = access.userData()
        currentMe = CurrentMe.fromUserData(userData)
        userId = currentMe?.userId

        // compare the user's backend language with the app language
        access.languageCode()?.let { lang ->
            LanguageMapper.fromCode(lang)?.run {
                applyBackendLanguage(this)
            }
        }

        val meListItems = meScreenComponentListGenerator.generate(
            currentMe = currentMe,
            isLoggedIn = isLoggedIn,
            isMeetingsEnabled = access.attendance(),
            userFlags = access.flags(),
        )

        setState(MeViewState(meScreenComponents = meListItems))
    }

    /**
     * Dialogs are driven through view state rather than one-off events, so the open dialog
     * survives until another state replaces it.
     */
    fun openProfileDialog() {
        setState(
            currentState.copy(
                meDialogState = MeDialogState.Profile
            )
        )
    }

    fun openHelpDialog() {
        setState(
            currentState.copy(
                meDialogState = MeDialogState.Help
            )
        )
    }

    fun emitOpenSettings() {
        mutableState.value = MeEvent.OpenSettings
    }

    fun emitOpenHelp() {
        mutableState.value = MeEvent.OpenHelp
    }

    /**
     * Bundles the cached user with the repository's current event id. It needs a prior successful
     * onMeFetched.
     */
    fun shareProfile() {
        val me = currentMe ?: return
        mutableState.value = MeEvent.Share(
            ProfileShare.Params(
                userId = me.userId,
                eventId = eventRepository.currentEventId(),
                myProfileData = me.data,
                profileStatus = me.status
            )
        )
    }

    fun emitOpenTerms() {
        mutableState.value = MeEvent.OpenTerms
    }

    fun emitOpenAbout() {
        mutableState.value = MeEvent.OpenAbout
    }

    /**
     * Posts a placeholder list built without user data, meetings or flags, and marks it as loading
     * until the access data arrives.
     */
    override fun onStartObserving() {
        super.onStartObserving()
        val meListItems = meScreenComponentListGenerator.generate(
            currentMe = null,
            isLoggedIn = isLoggedIn,
            isMeetingsEnabled = false,
            userFlags = false
        )
        setState(MeViewState(meScreenComponents = meListItems, isLoading = true))
    }

    /**
     * Clears existing subscriptions first, so calling this again replaces the access and config
     * subscriptions instead of adding to them.
     */
    override fun dismiss() {
        clearDisposables()
        // A logged-out user gets the generic list with no fetch, and app config is not loaded on
        // this path.
        if (!isLoggedIn) {
            val meListItems = meScreenComponentListGenerator.generate(
                currentMe = null,
                isLoggedIn = isLoggedIn,
                isMeetingsEnabled = false,
                userFlags = false
            )
            setState(MeViewState(meScreenComponents = meListItems))
            return
        }
        // Keeps the current components visible while the access data reloads.
        setState(currentState.copy(isLoading = true))
        addDisposable(
            accessRepository.observeAccess()
                .subscribeOn(userSession.ioScheduler())
                .observeOn(userSession.mainScheduler())
                .subscribeBy(
                    onError = ::onProfileFetchError,
                    onNext = ::onMeFetched
                )
        )
        loadAppConfig()
    }

    @SuppressLint("CheckResult")
    fun logOut() {
        // runCatching swallows any logout failure, so emitDismiss is reached whether or not logout
        // succeeded.
        viewModelScope.launch {
            runCatching {
                accessRepository.logout()
            }
            emitDismiss()
        }
    }

    fun deleteAccount() {
        // The current app language goes to deleteUser as a code, and presentIfNotNull leaves it
        // absent when toCode gives null. Only errors are handled, so success emits no event.
        val lang = languageRepository.current()
        val input = Core_UserInput(
            language = Optional.presentIfNotNull(LanguageMapper.toCode(lang))
        )
        addDisposable(
            userRepository.deleteUser(input)
                .subscribeOn(userSession.ioScheduler())
                .subscribeBy(onError = ::onError)
        )
    }

    /**
     * Saves the chosen language locally and then emits LanguageChanged. It does not clear the
     * pending flag set in applyBackendLanguage.
     */
    fun setLanguage(backendLanguage: BackendLanguage) {
        languageRepository.save(
            Language(
                backendLanguage.languageCode,
                backendLanguage.languageCountry
            )
        )
        mutableState.value = MeEvent.LanguageChanged
    }

    fun onLinkClicked(link: LinkType) {
        // Each link uses the matching appConfig URL when config is loaded and that field is
        // non-null, and otherwise the bundled string resource. The title always comes from
        // resources. For example, before config loads, PRIVACY_POLICY opens
        // R.string.privacy_policy_url.
        val linkState = when (link) {
            LinkType.LEGAL_NOTICE -> {
                val linkUrl = appConfig?.legalNoticeUrl ?: stringResourceProvider.getString(R.string.legal_notice_url)
                MeEvent.OpenLink(linkUrl, stringResourceProvider.getString(R.string.legal_notice))
            }
            LinkType.COOKIE_POLICY -> {
                val linkUrl = appConfig?.cookiePolicyUrl ?: stringResourceProvider.getString(R.string.cookie_policy_url)
                MeEvent.OpenLink(linkUrl, stringResourceProvider.getString(R.string.cookie_policy))
            }
            LinkType.PRIVACY_POLICY -> {
                val linkUrl = appConfig?.privacyPolicyUrl ?: stringResourceProvider.getString(R.string.privacy_policy_url)
                MeEvent.OpenLink(linkUrl, stringResourceProvider.getString(R.string.privacy_policy))
            }
            LinkType.TERMS_OF_USE -> {
                val linkUrl = appConfig?.termsOfUseUrl ?: stringResourceProvider.getString(R.string.terms_of_use_url)
                MeEvent.OpenLink(linkUrl, stringResourceProvider.getString(R.string.terms_of_use))
            }
            LinkType.RESOURCE_CENTER -> {
                val linkUrl = appConfig?.resourceCenterUrl ?: stringResourceProvider.getString(R.string.resource_center_url)
                MeEvent.OpenLink(linkUrl, stringResourceProvider.getString(R.string.resource_center))
            }
            LinkType.CONTACT_US -> {
                val linkUrl = appConfig?.appSupportUrl ?: stringResourceProvider.getString(R.string.app_support_url)
                MeEvent.OpenLink(linkUrl, stringResourceProvider.getString(R.string.contact_us))
            }
        }
        mutableState.value = linkState
    }

    fun openLogoutDialog() {
        setState(
            currentState.copy(meDialogState = MeDialogState.Logout)
        )
    }

    // BaseViewModel's members under the names this class uses.
    private val currentState get() = state
    private fun setState(state: MeViewState) = postState(state)
    @JvmName("keepDisposable")
    private fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) = disposable.addDisposable()
}
