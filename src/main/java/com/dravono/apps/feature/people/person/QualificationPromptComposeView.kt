/*
 * Shows a qualification prompt from a Compose view: callers set qualificationPromptState to a
 * PersonSelection and assign callbacks, and Content recomposes whenever that state changes. A null
 * state draws nothing. An exhibitor or open-event selection shows the matching dialog inside a
 * ProgramCardContainer styled by a ColoringManager taken from the Hilt singleton component.
 * Dismissals from the dialog or the back button, and item choices, go to callbacks, and are
 * ignored while callbacks or the chosen lambda is null.
 */
package com.dravono.apps.feature.people.person

import android.content.Context
import android.util.AttributeSet
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.valsafen.android.internal.coloring.ColoringManager
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.injection.person.QualificationPromptCallbacks
import com.valsafen.android.internal.qualification.QualificationPromptDialog
import com.valsafen.android.internal.qualification.QualificationPromptOpenEventsDialog
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class QualificationPromptComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Looked up anew on each read, but only read once, by the lazy coloringManager below.
     */
    private val appColoringManagerEntryPoint: AppColoringManagerEntryPoint
        get() {
            val appContext = context.applicationContext
            return EntryPointAccessors.fromApplication(appContext, AppColoringManagerEntryPoint::class.java)
        }

    private val coloringManager: ColoringManager by lazy { appColoringManagerEntryPoint.coloringManager() }

    /**
     * Backed by MutableState so that assigning a new selection, or null to hide the prompt,
     * triggers recomposition.
     */
    val qualificationPromptState: MutableState<PersonSelection?> = mutableStateOf(null)
    var callbacks: QualificationPromptCallbacks? = null

    @Composable
    override fun Content() {
        qualificationPromptState.value?.let {
            // Registered only while a selection is shown, so back presses are intercepted only
            // during the prompt.
            BackHandler {
                callbacks?.onDismiss?.invoke()
            }

            ProgramCardContainer(coloringManager = coloringManager) {
                // Any other PersonSelection subtype leaves the card container empty.
                when (it) {
                    is PersonSelection.ExhibitorSelection -> {
                        QualificationPromptDialog(onDismiss = {
                            callbacks?.onDismiss?.invoke()
                        }, onButtonClick = {
                            callbacks?.onExhibitorSelected?.invoke(it)
                        }, list = it.exhibitors)
                    }

                    is PersonSelection.OpenEventSelection -> {
                        QualificationPromptOpenEventsDialog(onDismiss = {
                            callbacks?.onDismiss?.invoke()
                        }, onButtonClick = {
                            callbacks?.onEventSelected?.invoke(it)
                        }, list = it.events)
                    }

                    else -> Unit
                }
            }
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppColoringManagerEntryPoint {
        fun coloringManager(): ColoringManager
    }
}
