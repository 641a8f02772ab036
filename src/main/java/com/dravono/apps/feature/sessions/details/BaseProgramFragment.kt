package com.dravono.apps.feature.sessions.details

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.core.ui.base.carousel.CarouselContentFragment
import com.dravono.apps.core.ui.base.carousel.CarouselFragment
import com.valsafen.android.internal.e50.h

/**
 * A page of the session carousel: it renders its state, tells the carousel how far it is
 * scrolled and whether its title is still in sight, fills the toolbar's subtitle, handles back
 * while it is the current page, and leaves full screen with picture-in-picture.
 */
abstract class BaseProgramFragment<S : Any, VM : BaseViewModel<S>> : CarouselContentFragment<S, VM>() {

    /** The toolbar texts this page asks the carousel for. */
    inner class HeaderController {
        private var eventId: String? = null
        private var subtitle: CharSequence = ""

        fun setEventId(eventId: String?) {
            this.eventId = eventId
        }

        fun setSubtitle(subtitle: CharSequence) {
            this.subtitle = subtitle
            setToolbarState(h(subtitle = subtitle))
        }
    }

    protected val headerController = HeaderController()

    /** Reports a scroll of the page's content (positive = down) to the carousel. */
    protected val onContentScrolled: ((Int) -> Unit)? = { dy -> onContentScrolled(dy) }

    /** Opens links for the page. */
    protected val appNavigator get() = linkHandler

    abstract fun getListHeight(): Int

    abstract fun canScrollContentUp(): Boolean

    /** Whether the page's title row is still in sight. */
    abstract fun isTitleVisible(): Boolean

    override fun isHeaderHidden(): Boolean = view != null && !isTitleVisible()

    abstract fun render(state: S)

    override fun renderState(state: S) = render(state)

    /** Back on the current page; true when the page took it. */
    open fun handleBackPressed(): Boolean = false

    /** Picture-in-picture hides the carousel's toolbar and shows only the page. */
    open fun onPictureInPictureChanged(isInPictureInPictureMode: Boolean) {
        (parentFragment as? CarouselFragment<*>)?.setFullscreen(isInPictureInPictureMode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isActive && handleBackPressed()) return
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        })
    }
}
