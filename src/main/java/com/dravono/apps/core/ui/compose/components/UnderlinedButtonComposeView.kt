/*
 * Wraps the Compose UnderlinedButton in a classic Android View so it can be placed in XML layouts,
 * inside a ProgramCardContainer themed by an EventConfigProvider fetched from the Hilt singleton
 * graph. The constructor reads the text and both icons from XML attributes into snapshot state.
 * Content reads that state while composing, so a later write to buttonText recomposes the button
 * with the new text.
 */
package com.dravono.apps.core.ui.compose.components

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.core.content.withStyledAttributes
import com.valsafen.android.internal.appcolors.AppColors
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.composesingletons.UnderlinedButton
import com.valsafen.android.internal.coreui.R
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.typedarray.getResourceOrNull
import dagger.hilt.EntryPoint
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlin.jvm.JvmOverloads

class UnderlinedButtonComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Resolved only on the first Content call, not in the constructor, so the Hilt entry point is
     * looked up from the application context once the view actually composes.
     */
    private val coloringManager by lazy {
        getAppColoringManagerEntryPoint().coloringManager()
    }

    /**
     * Public mutable state: assigning buttonText.value from code replaces the XML text and
     * triggers recomposition.
     */
    val buttonText = mutableStateOf("")
    /**
     * Plain property, not state: Content captures whatever lambda is set when it composes, so
     * assign it before the view first composes or it is picked up only at the next recomposition.
     */
    var onClickListener: () -> Unit = {}
    private val leftIconRes = mutableStateOf<Int?>(null)
    private val rightIconRes = mutableStateOf<Int?>(null)


    init {
        context.withStyledAttributes(
            attrs,
            R.styleable.UnderlinedButtonComposeView,
            defStyleAttr
        ) {
            buttonText.value = getString(R.styleable.UnderlinedButtonComposeView_buttonText).orEmpty()
            // runCatching means that if reading the icon attribute throws, the icon simply stays
            // null and the button renders without it.
            runCatching { rightIconRes.value = getResourceOrNull(R.styleable.UnderlinedButtonComposeView_iconRight) }
            runCatching { leftIconRes.value = getResourceOrNull(R.styleable.UnderlinedButtonComposeView_iconLeft) }
        }
    }

    @Composable
    override fun Content() {
        ProgramCardContainer(colorManager = coloringManager) {
            UnderlinedButton(
                text = buttonText.value,
                buttonColor = AppColors.buttonColor(),
                rightIcon = rightIconRes.value,
                leftIcon = leftIconRes.value,
                onClick = onClickListener,
            )
        }
    }

    @EntryPoint
    @dagger.hilt.InstallIn(SingletonComponent::class)
    interface ColoringManagerEntryPoint {
        fun coloringManager(): EventConfigProvider
    }

    private fun getAppColoringManagerEntryPoint(): ColoringManagerEntryPoint {
        return EntryPointAccessors.fromApplication(context.applicationContext, ColoringManagerEntryPoint::class.java)
    }
}
