package com.valsafen.android.internal.access

import android.content.SharedPreferences
import androidx.core.content.edit
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.u70.SessionMode
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The stored session: the auth token, the signed-in user and whether the user chose to go on
 * without logging in. It lives in the app's "preferences" SharedPreferences, so it survives
 * restarts. The session is not fetched here: the login flow hands over what the backend
 * returned through [onLoggedIn], and the API client reports a rejected token through
 * [revokeSession]; only [observeAccess] asks the backend, for the account's language.
 */
@Singleton
class AccessRepository @Inject constructor(
    private val preferences: SharedPreferences,
    // The backend, for what [observeAccess] reads of the account (a provider: the client takes its token from here).
    private val apiClient: Provider<com.valsafen.android.internal.api.ApiClient>? = null,
) {
    private val lock = Any()

    private var token: String? = preferences.getString(KEY_TOKEN, null)
    private var user: SelfUser? = readUser()
    private var guest: Boolean = preferences.getBoolean(KEY_GUEST, false)

    private val modes = BehaviorSubject.createDefault(modeOf(token, user, guest)).toSerialized()
    private val users = BehaviorSubject.createDefault(Optional.ofNullable(user)).toSerialized()
    private val logoutSubject = PublishSubject.create<Boolean>().toSerialized()
    private val logouts = LogoutEvents(logoutSubject.hide())

    /** The token to send with API requests, or null without a signed-in user. */
    val authToken: String?
        get() = synchronized(lock) { token }

    fun isLoggedIn(): Boolean = synchronized(lock) { token != null && user != null }

    fun getSelfUser(): SelfUser? = synchronized(lock) { user }

    fun selfUser(): SelfUser? = getSelfUser()

    /** True when the user chose to use the app as a guest and no one has logged in since. */
    fun canSkipLogin(): Boolean = synchronized(lock) { guest }

    fun getSessionMode(): SessionMode = synchronized(lock) { modeOf(token, user, guest) }

    /** The current mode, then each change. */
    fun observeSessionMode(): Observable<SessionMode> = modes.distinctUntilChanged()

    /** The signed-in user, then each new one; nothing while no one is signed in. */
    fun observeUser(): Observable<SelfUser> = users.filter { it.isPresent }.map { it.get() }

    /** The signed-in user's account, as the "me" screen reads it, with the account's language as the backend answers it. */
    fun observeAccess(): Observable<com.dravono.apps.core.data.model.user.MeData> =
        observeUser().observeOn(Schedulers.io()).map { com.dravono.apps.core.data.model.user.MeData(it, accountLanguage()) }

    /** The account's language on the backend; null when it keeps none or does not answer (the account is shown without). */
    private fun accountLanguage(): String? = runCatching {
        val me = apiClient?.get()?.execute("Me", LANGUAGE_QUERY)?.getJSONObject("me")
        if (me == null || me.isNull("language")) null else me.getString("language")
    }.getOrNull()

    /** Logouts and revocations as they happen; see [LogoutEvents]. */
    fun observeLogouts(): LogoutEvents = logouts

    /** Stores a new session after a successful login. */
    fun onLoggedIn(token: String, user: SelfUser) {
        require(token.isNotBlank()) { "Empty auth token" }
        synchronized(lock) {
            this.token = token
            this.user = user
            this.guest = false
            preferences.edit {
                putString(KEY_TOKEN, token)
                putString(KEY_USER_ID, user.userId)
                putString(KEY_FIRST_NAME, user.firstName)
                putString(KEY_LAST_NAME, user.lastName)
                putString(KEY_EMAIL, user.primaryEmail)
                putBoolean(KEY_HIDE_ONLINE_STATUS, user.hideOnlineStatus)
                putBoolean(KEY_GUEST, false)
            }
            publish()
        }
    }

    /** Lets the user in without an account; [canSkipLogin] stays true until a login or logout. */
    fun continueAsGuest() {
        synchronized(lock) {
            if (token != null && user != null) return
            guest = true
            preferences.edit { putBoolean(KEY_GUEST, true) }
            publish()
        }
    }

    /** A logout the user asked for: clears the session, then tells the open screens. */
    fun logout() {
        clearSession()
        logoutSubject.onNext(false)
    }

    /** The backend no longer accepts the session: clears it, then tells the open screens. */
    fun revokeSession() {
        clearSession()
        logoutSubject.onNext(true)
    }

    /** Forgets the token, the user and the guest choice. */
    fun clearSession() {
        synchronized(lock) {
            token = null
            user = null
            guest = false
            preferences.edit {
                remove(KEY_TOKEN)
                remove(KEY_USER_ID)
                remove(KEY_FIRST_NAME)
                remove(KEY_LAST_NAME)
                remove(KEY_EMAIL)
                remove(KEY_HIDE_ONLINE_STATUS)
                remove(KEY_GUEST)
            }
            publish()
        }
    }

    /** [observeLogouts] under the name MvvmActivity calls. */
    fun e(): LogoutEvents = observeLogouts()

    /** [clearSession] under the name MvvmActivity calls. */
    fun j() = clearSession()

    // Called holding the lock, so subscribers see the changes in the order they were made.
    private fun publish() {
        modes.onNext(modeOf(token, user, guest))
        users.onNext(Optional.ofNullable(user))
    }

    private fun readUser(): SelfUser? {
        val userId = preferences.getString(KEY_USER_ID, null) ?: return null
        return SelfUser(
            userId = userId,
            firstName = preferences.getString(KEY_FIRST_NAME, null),
            lastName = preferences.getString(KEY_LAST_NAME, null),
            primaryEmail = preferences.getString(KEY_EMAIL, null),
            hideOnlineStatus = preferences.getBoolean(KEY_HIDE_ONLINE_STATUS, false),
        )
    }

    private companion object {
        const val KEY_TOKEN = "session_auth_token"
        const val KEY_USER_ID = "session_user_id"
        const val KEY_FIRST_NAME = "session_user_first_name"
        const val KEY_LAST_NAME = "session_user_last_name"
        const val KEY_EMAIL = "session_user_email"
        const val KEY_HIDE_ONLINE_STATUS = "session_user_hide_online_status"
        const val KEY_GUEST = "session_guest_mode"
        const val LANGUAGE_QUERY = "query Me { me: Core_me { language } }"

        fun modeOf(token: String?, user: SelfUser?, guest: Boolean): SessionMode = when {
            token != null && user != null -> SessionMode.LOGGED_IN
            guest -> SessionMode.GUEST_MODE
            else -> SessionMode.LOGGED_OUT
        }
    }
}
