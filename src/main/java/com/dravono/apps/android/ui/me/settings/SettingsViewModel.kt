/*
 * Backs a settings screen. load() fills state with the login flag and the stored theme. It
 * subscribes to the user to decide whether the online-status toggle shows, and caches the app
 * config whose web URL is needed later for web settings. Theme choices are converted between
 * ThemeMode and AppCompatDelegate night-mode ints, saved and applied at once, while online-status
 * changes update state optimistically and send a user update. One-shot navigation and error
 * messages go through a SingleLiveEvent, separate from the posted screen state.
 */
package com.dravono.apps.android.ui.me.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import com.apollographql.apollo3.api.Optional
import com.dravono.apps.android.coreapi.type.Core_UserInput
import com.dravono.apps.android.coreapi.type.Core_UserPreferencesInput
import com.dravono.apps.android.ui.me.UserProfile
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.data.model.AppConfig
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.livedata.SingleLiveEvent
import com.valsafen.android.internal.access.AccessRepository
import com.valsafen.android.internal.repository.ConfigRepository
import com.valsafen.android.internal.repository.PersonRepository
import com.valsafen.android.internal.resources.StringResourceProvider
import com.valsafen.android.internal.session.SessionDataSource
import com.valsafen.android.internal.settings.SettingsState
import com.valsafen.android.internal.settings.ThemeMode
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

@HiltViewModel
class SettingsViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val appStateManager: SessionDataSource,
    private val userRepository: PersonRepository,
    private val accessRepository: AccessRepository,
    private val configRepository: ConfigRepository,
    private val preferencesManager: PreferencesManager,
    private val stringResourceProvider: StringResourceProvider,
) : BaseViewModel<SettingsState>(baseDependencies) {

    @Volatile
    private var appConfig: AppConfig? = null

    init {
        setStateImmediate(SettingsState())
    }

    private val mutableEvents2 = SingleLiveEvent<SettingsEvent>()
    val events2: LiveData<SettingsEvent> = mutableEvents2

    /**
     * Any value other than LIGHT or DARK, such as AUTOMATIC, maps to MODE_NIGHT_FOLLOW_SYSTEM.
     */
    private fun themeModeToInt(themeMode: ThemeMode): Int {
        return when (themeMode) {
            ThemeMode.LIGHT -> AppCompatDelegate.MODE_NIGHT_NO
            ThemeMode.DARK -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
    }

    /**
     * Inverse of themeModeToInt: any unrecognised stored int falls back to AUTOMATIC, so AUTOMATIC
     * round-trips through MODE_NIGHT_FOLLOW_SYSTEM back to AUTOMATIC.
     */
    private fun intToThemeMode(settingsThemMode: Int): ThemeMode = when (settingsThemMode) {
        AppCompatDelegate.MODE_NIGHT_NO -> ThemeMode.LIGHT
        AppCompatDelegate.MODE_NIGHT_YES -> ThemeMode.DARK
        else -> ThemeMode.AUTOMATIC
    }

    private fun getWebAppUrl(): String? = appConfig?.eventWebAppSecureUrl

    /**
     * Logs the failure, posts state with error cleared, and reports the message derived from the
     * throwable as a one-shot ShowError event instead of keeping it in state.
     */
    private fun handleError(throwable: Throwable) {
        Timber.e(throwable)
        setState(state.copy(error = null))
        mutableEvents2.post(SettingsEvent.ShowError(repository.getErrorMessage(throwable)))
    }

    /**
     * The online-status toggle is shown only for users whose profile is not limited; this runs on
     * every emission of the observed user.
     */
    private fun handleUser(selfUser: SelfUser) {
        val userProfile = UserProfile.fromUser(selfUser)
        setState(
            state.copy(
                onlineStatusVisible = !userProfile.isLimited(),
            ),
        )
    }

    /**
     * Emits an OpenWebSettings event if web app URL is available,
     * otherwise emits ShowError.
     */
    private fun emitWebSettingsEvent() {
        mutableEvents2.post(
            getWebAppUrl()
                ?.let {
                    // The path is appended directly to the cached base URL with no separator
                    // handling, so a base of "base" becomes "base/settings".
                    SettingsEvent.OpenWebSettings("$it$SETTINGS_PATH")
                } ?: SettingsEvent.ShowError(stringResourceProvider.getString(R.string.web_settings_unavailable)),
        )
    }

    /**
     * Resets the state to defaults when the ViewModel is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        setStateImmediate(SettingsState())
    }

    fun load() {
        setState(
            state.copy(
                isLoggedIn = isLoggedIn(),
                themeMode = intToThemeMode(preferencesManager.themeMode),
            ),
        )
        // The user is observed only when logged in; otherwise onlineStatusVisible keeps its
        // default from SettingsState.
        if (isLoggedIn()) {
            addDisposable(
                accessRepository.observeUser()
                    .subscribeOn(userSession.ioScheduler())
                    .observeOn(userSession.mainScheduler())
                    .subscribeBy(
                        onError = ::handleError,
                        onNext = ::handleUser,
                    ),
            )
        }
        // Fetched whether or not the user is logged in. There is no observeOn because onSuccess
        // only stores a field, and an error is only logged, leaving appConfig null.
        addDisposable(
            configRepository.appConfig
                .subscribeOn(userSession.ioScheduler())
                .subscribeBy(
                    onError = { Timber.e("Error fetching application config!") },
                    onSuccess = { appConfig = it },
                ),
        )
    }

    /**
     * Re-reads the cached config, so a retry succeeds once the config fetch from load() has
     * completed.
     */
    fun retryWebSettings() {
        emitWebSettingsEvent()
    }

    fun onBackClicked() {
        mutableEvents2.post(SettingsEvent.Back)
    }

    /**
     * Same as retryWebSettings: emits OpenWebSettings or ShowError based on the cached URL.
     */
    fun refreshWebSettings() {
        emitWebSettingsEvent()
    }

    /**
     * Trigger to set changes in ui settings
     *
     * @param themeMode The new theme mode selected by the user
     */
    fun setThemeMode(themeMode: ThemeMode) {
        // Persisted first so that load() on a later visit reads the same mode back, then applied
        // app-wide immediately.
        val settingsThemeMode = themeModeToInt(themeMode)
        preferencesManager.themeMode = settingsThemeMode
        AppCompatDelegate.setDefaultNightMode(settingsThemeMode)
    }

    /**
     * Trigger to set changes in user preferences
     *
     * @param isOnlineStatusVisible The new online status visibility set by the user
     */
    fun setOnlineStatusVisible(isOnlineStatusVisible: Boolean) {
        // Offline: the switch reverts to the opposite of the requested value, and no update is
        // sent. The state is copied, so other fields keep their current values.
        if (!appStateManager.isConnected()) {
            setState(
                state.copy(
                    onlineStatusVisible = !isOnlineStatusVisible,
                ),
            )
            mutableEvents2.post(SettingsEvent.ShowError(repository.onlineStatusErrorMessage))
            return
        }
        // Optimistic update: the toggle shows the new value before the server confirms. A failed
        // request is reported through handleError, and the toggle is reverted.
        setState(state.copy(onlineStatusVisible = isOnlineStatusVisible))
        // The server field is the negation of the toggle: requesting visible = true sends
        // hideOnlineStatus = false.
        val userInput = Core_UserInput(
            userPreferences =
            Optional.presentIfNotNull(
                Core_UserPreferencesInput(
                    hideOnlineStatus = Optional.presentIfNotNull(!isOnlineStatusVisible),
                ),
            ),
        )
        // On failure the toggle is set back to the opposite of the requested value, undoing the
        // optimistic update.
        addDisposable(
            userRepository.updateUser(userInput)
                .subscribeOn(userSession.ioScheduler())
                .observeOn(userSession.mainScheduler())
                .subscribeBy(
                    onError = {
                        handleError(it)
                        setState(state.copy(onlineStatusVisible = !isOnlineStatusVisible))
                    },
                    onComplete = { Timber.d("Changed user preference to hide status to: $isOnlineStatusVisible") },
                ),
        )
    }

    // BaseViewModel's members under the names this class uses.
    @JvmName("loggedIn")
    private fun isLoggedIn() = isLoggedIn
    /**
     * Posts the state rather than setting it synchronously, so it may reach observers later than
     * setStateImmediate would.
     */
    private fun setState(state: SettingsState) = postState(state)
    @JvmName("keepDisposable")
    private fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) = disposable.addDisposable()

    private companion object {
        const val SETTINGS_PATH = "/settings"
    }
}
