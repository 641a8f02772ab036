/*
 * Hosts a Compose multi-person media view inside an ordinary Android View hierarchy. Callers push
 * image URLs through setImageUrls, which writes snapshot state, so Content recomposes with the new
 * list. The EventConfigProvider used for theming is fetched lazily from the Hilt singleton graph
 * through an entry point built on the application context.
 */
package com.dravono.apps.core.ui.compose.components.multiperson

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.multiperson.MultiPersonMediasView
import com.valsafen.android.internal.theme.AppTheme
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

class MultiPersonIconView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {

  // Backed by mutableStateOf, so each assignment from setImageUrls triggers recomposition of
  // Content; it starts as an empty persistent list, so the first composition shows no images.
  private var imageUrls: ImmutableList<String> by mutableStateOf(persistentListOf())

  // Resolved on first read during composition and then cached by lazy, so the Hilt lookup runs
  // once per view instance.
  private val coloringManager: EventConfigProvider by lazy {
    appColoringManagerEntryPoint.getAppColoringManager()
  }

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface AppColoringManagerEntryPoint {
    fun getAppColoringManager(): EventConfigProvider
  }

  // This getter re-queries the entry point on every access; only the lazy coloringManager reads
  // it, which keeps that to a single lookup.
  private val appColoringManagerEntryPoint: AppColoringManagerEntryPoint
    get() =
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            AppColoringManagerEntryPoint::class.java)

  fun setImageUrls(imageUrls: List<String>) {
    this.imageUrls = imageUrls.toImmutableList()
  }

  @Composable
  override fun Content() {
    AppTheme(coloringManager = coloringManager) {
      MultiPersonMediasView(imageUrls.toImmutableList(), Modifier.f())
    }
  }
}
