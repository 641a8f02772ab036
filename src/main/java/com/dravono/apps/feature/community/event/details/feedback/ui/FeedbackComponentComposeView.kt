/*
 * Hosts a Compose feedback dialog inside a classic View hierarchy. Content resolves EventViewModel
 * from the ambient ViewModelStoreOwner and wraps the dialog in a composable that receives the
 * coloring manager. That manager comes from a Hilt singleton entry point read from the application
 * context. Dismissing the sheet and choosing "no thank you" both call dismissFeedbackFlow, while
 * "happy to help" calls startFeedbackFlow.
 */
package com.dravono.apps.feature.community.event.details.feedback.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dravono.apps.feature.community.event.details.EventViewModel
import com.valsafen.android.internal.b50.b
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * A Compose view that shows the event feedback component inside the app's colored container.
 */
class FeedbackComponentComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * The lazy delegate runs the entry point lookup on first read only, so later recompositions
     * reuse the same instance.
     */
    private val coloringManager by lazy {
        appColoringManagerEntryPoint.coloringManager()
    }

    private val appColoringManagerEntryPoint: ColoringManagerEntryPoint
        get() = EntryPointAccessors.fromApplication<ColoringManagerEntryPoint>(
            context.applicationContext
        )

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ColoringManagerEntryPoint {
        fun coloringManager(): b
    }

    @Composable
    override fun Content() {
        // This throws IllegalStateException when the composition provides no owner. Passing the
        // ambient owner makes this view receive the same EventViewModel instance as any other
        // caller using that owner.
        val eventViewModel: EventViewModel = viewModel(
            viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        )

        com.valsafen.android.internal.q50.b(
            coloringManager = coloringManager
        ) {
            com.valsafen.android.internal.feedback.FeedbackComponentDialog(
                onBottomSheetDismiss = { eventViewModel.dismissFeedbackFlow() },
                onHappyToHelpClick = { eventViewModel.startFeedbackFlow() },
                onNoThankYouClick = { eventViewModel.dismissFeedbackFlow() }
            )
        }
    }
}
