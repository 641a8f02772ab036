/*
 * Hosts a Compose UI inside a classic Android View so it can sit in XML layouts. The constructor
 * fills observable state from styled attributes, and callers may change that state later. On each
 * composition, Content reads the state and passes it to q50.a. It also passes a coloring manager,
 * fetched through a Hilt entry point, to q50.b.
 */
package com.dravono.apps.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * View to display an error (title and message)
 */
class ErrorViewComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * These are Compose state, so assigning a new value after the view is shown makes Content
     * recompose with it.
     */
    val title: MutableState<String> = mutableStateOf("")
    val message: MutableState<String> = mutableStateOf("")
    val actionText: MutableState<String?> = mutableStateOf(null)
    val imageDrawableRes: MutableIntState = mutableIntStateOf(0)
    var onActionClickedListener: () -> Unit = {}
    /**
     * Resolved on first access from the application-level Hilt graph; in this class that access
     * happens only inside Content.
     */
    private val coloringManager by lazy {
        getAppColoringManagerEntryPoint().provideColoringManager()
    }

    /**
     * Attributes missing from the XML fall back to an empty string or to resource id 0. recycle
     * returns the TypedArray, so it must come after the last read.
     */
    init {
        context.obtainStyledAttributes(
            attrs,
            com.valsafen.android.internal.b40.f.s.Kj,
            defStyleAttr,
            0
        ).apply {
            title.value = getString(com.valsafen.android.internal.b40.f.s.Oj) ?: ""
            message.value = getString(com.valsafen.android.internal.b40.f.s.Nj) ?: ""
            actionText.value = getString(com.valsafen.android.internal.b40.f.s.Lj) ?: ""
            imageDrawableRes.intValue = getResourceId(com.valsafen.android.internal.b40.f.s.Mj, 0)
            recycle()
        }
    }

    @Composable
    override fun Content() {
        com.valsafen.android.internal.q50.b(coloringManager = coloringManager) {
            com.valsafen.android.internal.q50.a(
                modifier = Modifier.f(),
                title = title.value,
                message = message.value,
                actionText = actionText.value ?: "",
                imageResId = imageDrawableRes.intValue,
                onActionClicked = onActionClickedListener
            )
        }
    }

    /**
     * Puts the image back to 0, the same value init stores when the attribute is absent.
     */
    fun resetImageDrawableRes() {
        imageDrawableRes.intValue = 0
    }

    private fun getAppColoringManagerEntryPoint(): ColoringManagerEntryPoint {
        return EntryPointAccessors.fromApplication(
            context.applicationContext,
            ColoringManagerEntryPoint::class.java
        )
    }

    /**
     * Because it is installed in SingletonComponent, fromApplication can resolve it through the
     * application context from whatever context the view was built with.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ColoringManagerEntryPoint {
        fun provideColoringManager(): com.valsafen.android.internal.b50.b
    }
}
