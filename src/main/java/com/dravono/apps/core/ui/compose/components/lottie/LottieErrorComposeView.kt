/*
 * Exposes the Compose LottieError screen as a classic View usable from XML, wrapped in a
 * ProgramCardContainer that uses an EventConfigProvider obtained through a Hilt entry point.
 * Title, message, action text and animation file start from XML attributes and live in snapshot
 * state. The public properties read and write that same state, so setting one from code recomposes
 * the error screen. The action callback is a plain field read during composition.
 */
package com.dravono.apps.core.ui.compose.components.lottie

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.withStyledAttributes
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.coreui.R
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.lottie.LottieError
import dagger.hilt.EntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlin.jvm.JvmOverloads

class LottieErrorComposeView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    // Looked up lazily on first composition via the application context, so it relies on the
    // application being set up as a Hilt component holder.
    private val coloringManager by lazy {
        getAppColoringManagerEntryPoint().coloringManager()
    }

    private val titleState = mutableStateOf("")
    private val messageState = mutableStateOf("")
    private val actionTextState = mutableStateOf("")
    private val animFileState = mutableStateOf<String?>(null)
    // Not snapshot state; a lambda assigned after composition is only used once something else
    // causes a recomposition.
    var onActionClickedListener: () -> Unit = {}

    init {
        // Ties disposal to the view tree's lifecycle owner being destroyed, so detaching and
        // reattaching the view, for example in a recycled list, keeps the same composition instead
        // of rebuilding it.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Read attributes from XML
        context.withStyledAttributes(attrs, R.styleable.LottieErrorComposeView, defStyleAttr, 0) {
            titleState.value = getString(R.styleable.LottieErrorComposeView_title).orEmpty()
            messageState.value = getString(R.styleable.LottieErrorComposeView_message).orEmpty()
            actionTextState.value = getString(R.styleable.LottieErrorComposeView_actionText).orEmpty()
            // Unlike the text attributes, no orEmpty here: a missing animFile attribute leaves the
            // state null, which is passed straight to LottieError.
            animFileState.value = getString(R.styleable.LottieErrorComposeView_animFile)
        }
    }

    var title: String
        get() = titleState.value
        set(value) {
            titleState.value = value
        }

    var message: String
        get() = messageState.value
        set(value) {
            messageState.value = value
        }

    var actionText: String?
        get() = actionTextState.value
        set(value) {
            // A null assignment is stored as an empty string, so this getter never returns null
            // despite the nullable type: setting null then reading gives "".
            actionTextState.value = value ?: ""
        }

    var animFile: String?
        get() = animFileState.value
        set(value) {
            animFileState.value = value
        }

    @EntryPoint
    @dagger.hilt.InstallIn(SingletonComponent::class)
    interface ColoringManagerEntryPoint {
        fun coloringManager(): EventConfigProvider
    }

    private fun getAppColoringManagerEntryPoint(): ColoringManagerEntryPoint {
        return EntryPointAccessors.fromApplication(context.applicationContext, ColoringManagerEntryPoint::class.java)
    }

    @Composable
    override fun Content() {
        ProgramCardContainer(colorManager = coloringManager) {
            LottieError(
                title = titleState.value,
                message = messageState.value,
                actionText = actionTextState.value,
                animFile = animFileState.value,
                onActionClicked = onActionClickedListener
            )
        }
    }
}
