package com.dravono.apps.core.ui.base

import androidx.lifecycle.LiveData
import com.valsafen.android.internal.injection.Dismissible
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.cq0.Completable
import com.valsafen.android.internal.cq0.Scheduler
import com.valsafen.android.internal.dq0.CompositeDisposable
import com.valsafen.android.internal.dq0.Disposable
import com.valsafen.android.internal.e70.StateLiveData
import com.valsafen.android.internal.eq0.CompositeException
import com.valsafen.android.internal.f10.Event
import com.valsafen.android.internal.gb.ViewModel
import com.valsafen.android.internal.gb.viewModelScope
import com.valsafen.android.internal.j10.EventAccessException
import com.valsafen.android.internal.j10.NotLoggedInException
import com.valsafen.android.internal.m51.b
import androidx.annotation.CallSuper
import com.valsafen.android.internal.p50.RegistrationType
import com.valsafen.android.internal.p50.RegistrationTypeResolver
import com.valsafen.android.internal.u00.subscribeSafely
import com.valsafen.android.internal.u70.SessionMode
import com.valsafen.android.internal.uw0.launch
import com.valsafen.android.internal.x10.RegistrationResponse
import com.valsafen.android.internal.yq0.subscribeBy
import com.valsafen.android.internal.zu.SingleLiveEvent
import com.valsafen.android.internal.zw0.S0
import com.valsafen.android.internal.zw0.u0
import java.util.concurrent.TimeUnit

/**
 * Abstract base class for ViewModels in the application, providing common functionality for event registration and state management.
 *
 * This class provides:
 * - Event registration handling for the different registration types of an event
 * - State management with optional delayed posting
 * - Session mode tracking and user login state
 * - Automatic disposable management for RxJava subscriptions
 * - Common error handling and login prompts
 *
 * @param T The type of state managed by this ViewModel
 * @property baseDependencies Container for dependencies needed by the ViewModel (repositories, session manager, etc.)
 */
abstract class BaseViewModel<T : Any>(val baseDependencies: ScreenDependencies) : ViewModel() {
    lateinit var state: T

    var eventId: String? = null
        private set

    private var scheduledDisposable: Disposable? = null
    private var sessionModeDisposable: Disposable? = null
    private var eventIdDisposable: Disposable? = null

    private var initialized: Boolean = false

    protected val repository = baseDependencies.exceptionHandler
    protected val eventRepository = baseDependencies.eventsRepository
    protected val userSession = baseDependencies.schedulerProvider
    private val sessionManager = baseDependencies.sessionManager
    var sessionMode = sessionManager.sessionMode
        private set

    val event: Event? get() = eventId?.let { id -> eventRepository.getCachedEvent(id) }
    val isUserAttending: Boolean get() = event?.isAttending ?: false
    val isLoggedIn: Boolean get() = sessionMode == SessionMode.LOGGED_IN
    val hasState: Boolean get() = this::state.isInitialized

    /** Mutable events channel for internal use to emit UI actions */
    private val mutableEvents = SingleLiveEvent<UiAction>()

    /** Public events channel for observing UI actions */
    val events: LiveData<UiAction> = mutableEvents

    val stateHolder = StateLiveData<T>()

    private val stateChangeEnabled: Boolean = true
    protected open val isStateChangeEnabled: Boolean get() = stateChangeEnabled


    /**
     * The [CompositeDisposable] we use to store and clean up [Disposable]s we have created.
     * Used to make sure we don't leak them when the ViewModel is cleared.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun handle(throwable: EventAccessException) {
        // When the exception already carries the event, the prompt is shown without a fetch.
        throwable.event?.let {
            postResult(it)
            return
        }
        viewModelScope.launch {
            runCatching { eventRepository.observeEvent(throwable.eventId).u0() }.apply {
                if (isSuccess) {
                    postResult(getOrThrow())
                }
                // A failed fetch is only logged; no prompt is shown.
                exceptionOrNull()?.let { b.a.f(it, "Error getting event's data") }
            }
        }
    }

    private fun handleRegistration(event: Event) {
        when (val mode = resolveMode(event)) {
            is RegistrationType.Admin -> register(mode.eventId) { eventRepository.registerAsAdmin(mode.eventId) }
            is RegistrationType.Direct -> register(mode.eventId) { eventRepository.register(mode.eventId) }
            is RegistrationType.EventUrl -> mutableEvents.o(UiAction.StartRegistrationProcess(RegistrationMode.RegisterWithEventUrl(mode.eventId, mode.url)))
            is RegistrationType.ExternalUrl -> mutableEvents.o(UiAction.StartRegistrationProcess(RegistrationMode.RegisterWithExternalUrl(mode.eventId, mode.url)))

            // No resolvable registration type means the user cannot register, so access is
            // refused.
            null -> {
                mutableEvents.o(UiAction.ShowAccessDeniedPrompt(event.id))
            }
        }
    }

    private fun register(eventId: String, registrationAction: suspend () -> RegistrationResponse) {
        viewModelScope.launch {
            runCatching { registrationAction() }.apply {
                if (isSuccess) {
                    b.a.a("Registered for the event: $eventId")
                    // After a successful registration the event is marked attending locally and a
                    // Dismissible screen closes.
                    unregister(eventId)
                }
                exceptionOrNull()?.let { b.a.f(it, "Error registering for the event") }
            }
        }
    }

    private fun unregister(eventId: String) {
        eventRepository.markAsAttending(eventId)
        notifyObserver()
    }

    /**
     * Tries to post a new state
     */
    protected open fun postState(state: T, throwable: Throwable? = null): Boolean {
        // A throwable that handleThrowable consumes (not logged in, no event access) shows a
        // prompt instead, and the state is not posted.
        throwable?.let { if (handleThrowable(throwable)) return false }

        // Any delayed post still pending is cancelled first, so an older scheduled state can never
        // overwrite the one posted now.
        scheduledDisposable?.dispose()
        // Skips only when a state was already posted and equals the new one; with
        // isStateChangeEnabled false every post goes through, even a repeat.
        if (isUnchanged(state)) {
            return false
        }
        stateHolder.o(state)
        // The field is written after the holder so isUnchanged compares against the last state
        // actually handed to observers.
        this.state = state
        return true
    }

    /** Whether [state] equals the current state and posting it again should be skipped */
    private fun isUnchanged(state: T) = isStateChangeEnabled && stateHolder.j() && this.state == state

    /** Dismisses the screen if it is [Dismissible] */
    private fun notifyObserver() {
        if (this is Dismissible) this.dismiss()
    }

    open fun onLoggedIn() = notifyObserver()

    /**
     * Shows the registration info prompt that matches the registration type of the [event]
     *
     * @param event
     */
    private fun postResult(event: Event) {
        val result = when (resolveMode(event)) {
            is RegistrationType.Admin -> UiAction.ShowEventRegistrationInfoPrompt(RegistrationStep.RegisterAsAdmin(event.id))
            is RegistrationType.Direct, is RegistrationType.EventUrl, is RegistrationType.ExternalUrl -> UiAction.ShowEventRegistrationInfoPrompt(RegistrationStep.Register(event.id))
            // The prompt still opens, but with an access-denied step instead of a register step.
            null -> UiAction.ShowEventRegistrationInfoPrompt(RegistrationStep.AccessDenied(event.id))
        }
        mutableEvents.o(result)
    }

    private fun resolveMode(event: Event) = RegistrationTypeResolver().resolve(event)

    /**
     * Subscribes to session mode and event updates once, then calls [onStartObserving]
     */
    fun startObserving() {
        // Repeated calls (for example on every screen start) do nothing, so subscriptions and
        // onStartObserving run once per ViewModel.
        if (initialized) return

        sessionModeDisposable?.dispose()
        sessionModeDisposable = sessionManager.sessionModeObservable.subscribeSafely {
            // Compared against the stored mode so repeated emissions of the same mode do not
            // trigger onSessionModeChanged again.
            if (sessionMode != it) onSessionModeChanged(sessionMode, it)
        }

        eventIdDisposable?.dispose()
        eventIdDisposable = eventRepository.getUpdatedEventIds().subscribeSafely {
            // Any update to the event this screen shows dismisses a Dismissible screen; other
            // event ids are ignored.
            if (it == eventId) notifyObserver()
        }

        onStartObserving()

        // Set only after onStartObserving returns, so an exception there lets a later call retry.
        initialized = true
    }

    /**
     * Called once when [startObserving] runs for the first time.
     */
    @CallSuper
    open fun onStartObserving() {}

    fun postEventId(eventId: String?) {
        mutableEvents.o(UiAction.StartLoginProcess(eventId))
    }

    fun onRegisterPressed(eventId: String) {
        viewModelScope.launch {
            runCatching { eventId.let { id -> eventRepository.observeEvent(id).u0() } }.apply {
                if (isSuccess) {
                    handleRegistration(getOrThrow())
                }
                exceptionOrNull()?.let { b.a.f(it, "Error getting event's data") }
            }
        }
    }

    @CallSuper
    open fun onSessionModeChanged(previous: SessionMode, current: SessionMode) {
        sessionMode = current
        // onLoggedIn runs only on the transition into LOGGED_IN, not when staying logged in or
        // logging out.
        if (previous != SessionMode.LOGGED_IN && current == SessionMode.LOGGED_IN) {
            onLoggedIn()
        }
    }

    protected fun checkAttendance(): Boolean {
        // Without an event id or cached event the check passes, returning false so access is not
        // blocked.
        val event = event ?: return false
        if (!event.isAttending) {
            postResult(event)
            return true
        }
        return false
    }

    protected fun checkLoggedIn(): Boolean {
        if (isLoggedIn) return false
        mutableEvents.o(UiAction.ShowLoginInfoPrompt(eventId))
        return true
    }

    /**
     * Short-circuits: the login prompt wins, and attendance is checked only for logged-in users.
     * True means a prompt was shown and the caller should stop.
     */
    protected fun checkAccess() = checkLoggedIn() || checkAttendance()

    protected fun handleThrowable(throwable: Throwable): Boolean {
        when (throwable) {
            is NotLoggedInException -> mutableEvents.o(UiAction.ShowLoginInfoPrompt(eventId))
            is EventAccessException -> handle(throwable)
            else -> return false
        }
        // True tells the caller the throwable was turned into a UI prompt.
        return true
    }

    /**
     * Start [state] with a time delay
     */
    protected fun tryPostDelayed(state: T, millis: Long, scheduler: Scheduler) {
        // Only one delayed state is ever pending; a new request replaces the previous one.
        scheduledDisposable?.dispose()
        // A zero delay posts at once on the calling thread rather than scheduling through the
        // scheduler.
        if (millis == 0L) postState(state)
        else {
            val completable = Completable.t().delay(millis, TimeUnit.MILLISECONDS, scheduler)
            // The disposable is kept so a later postState, setStateImmediate or tryPostDelayed
            // call cancels this post before it fires.
            scheduledDisposable = completable.subscribeBy(onComplete = { postState(state) })
        }
    }

    fun refreshEventAttendance(eventId: String) {
        viewModelScope.launch {
            runCatching { eventRepository.observeEvent(eventId).S0() }.apply {
                // Load failures are ignored silently here; only a confirmed attending event closes
                // the screen.
                if (isSuccess && getOrThrow().isAttending) {
                    unregister(eventId)
                }
            }
        }
    }

    fun requireEventId() = eventId ?: throw IllegalStateException("Field eventId has not been initialized!")

    /** Whether the user looks around as a guest. */
    protected fun isGuest() = sessionMode == SessionMode.GUEST_MODE

    /** Whether requests may go out; a failed one still reports its error. */
    protected open fun isConnected() = true

    protected fun setId(value: String?) {
        eventId = value
        // Setting null stores it but loads nothing, since releaseEvent returns early.
        releaseEvent(value)
    }

    /**
     * Starts new state, cancels any already scheduled state
     */
    protected fun setStateImmediate(state: T) {
        scheduledDisposable?.dispose()
        if (isUnchanged(state)) {
            return
        }
        // Unlike postState, this uses the holder's other setter and does not look at a throwable
        // or return whether anything changed.
        stateHolder.r(state)
        this.state = state
    }

    override fun onCleared() {
        super.onCleared()
        // Disposables added through addDisposable are cleared first, with a CompositeException
        // logged instead of thrown.
        clearDisposables()
        scheduledDisposable?.dispose()
        sessionModeDisposable?.dispose()
        eventIdDisposable?.dispose()
        scheduledDisposable = null
        sessionModeDisposable = null
        eventIdDisposable = null
    }

    /**
     * Clears all tracked disposables, logging any error.
     */
    protected fun clearDisposables() {
        try {
            // Errors from several disposables arrive together as one CompositeException, which is
            // logged so clearing never crashes onCleared.
            disposables.e()
        } catch (e: CompositeException) {
            b.a.f(e, "Error clearing the disposables!")
        }
    }

    /**
     * Makes sure the disposable is disposed when the VM is about to be destroyed.
     */
    protected fun Disposable.addDisposable(): Disposable = also { disposables.c(it) }

    /**
     * Called when the event id is set, the id will hold the event id the viewmodel is trying to access
     */
    @CallSuper
    protected open fun releaseEvent(eventId: String?) {
        // A null id means no event to load; overrides calling super get the same early return.
        eventId ?: return
        eventRepository.loadEvent(eventId)
    }
}
