/*
 * Hosts a Compose profile sheet inside a classic View. It reads QrCodeScanViewModel's uiState and,
 * once a profile sheet value is present, draws it inside the app coloring wrapper. The sheet's
 * retry, confirm and hide actions are forwarded back to the same view model.
 */
package com.dravono.apps.feature.scan.qrcode.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dravono.apps.feature.scan.qrcode.QrCodeScanViewModel
import com.valsafen.android.internal.b50.b
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * JvmOverloads supplies the constructor overloads that the framework calls when inflating this
 * view from XML.
 */
internal class ProfileScanComponentComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Resolved once, on first composition, from the application's singleton graph, so the view
     * needs no injection.
     */
    private val coloringManager by lazy {
        with(
            EntryPointAccessors.fromApplication(
                context.applicationContext,
                AppColoringEntryPoint::class.java
            )
        ) {
            getColoringManager()
        }
    }

    @Composable
    override fun Content() {
        val viewModel: QrCodeScanViewModel = viewModel()

        val uiState by viewModel.uiState.observeAsState()
        // observeAsState starts at null, so nothing renders until uiState has emitted a value
        // whose e() is non-null.
        uiState?.e()?.let { profileSheet ->
            // Renders the content with the app's coloring manager
            com.valsafen.android.internal.q50.b(
                coloringManager = coloringManager
            ) {
                // Profile sheet with its three actions
                com.valsafen.android.internal.wc0.b(
                    { viewModel.retryQualification() },
                    { viewModel.confirmQualifier() },
                    { viewModel.hideLoading() },
                    profileSheet
                )
            }
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppColoringEntryPoint {
        fun getColoringManager(): b
    }
}
