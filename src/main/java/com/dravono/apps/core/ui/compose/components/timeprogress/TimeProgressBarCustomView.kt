/*
 * Wraps the Compose TimeProgressBar in a View so layouts that do not use Compose can show progress
 * through a time range. setTimeRange, reset and setStateChangedListener each write fields backed
 * by mutableStateOf. The next composition of Content then passes the current date pair and
 * callback to TimeProgressBar. The theme provider comes lazily from the Hilt singleton graph
 * through an entry point.
 */
package com.dravono.apps.core.ui.compose.components.timeprogress

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.timeprogress.TimeProgressBar
import com.valsafen.android.internal.timeprogress.TimeProgressDate
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.time.ZonedDateTime

class TimeProgressBarCustomView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AbstractComposeView(context, attrs, defStyleAttr) {

  @EntryPoint
  @InstallIn(SingletonComponent::class)
  interface AppColoringManagerEntryPoint {
    fun getAppColoringManager(): EventConfigProvider
  }

  private val appColoringManagerEntryPoint: AppColoringManagerEntryPoint
    get() =
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            AppColoringManagerEntryPoint::class.java)

  // This single instance has both bounds null and serves as both the initial state and the reset
  // target, so reset restores this same object.
  private val emptyProgressDate = TimeProgressDate(null, null)

  private var timeProgressDate: TimeProgressDate by mutableStateOf(emptyProgressDate)

  // Held in state, so swapping the listener recomposes with the new lambda; it defaults to a
  // no-op, so the bar always receives a callable callback.
  private var onStateChangedListener: (progressSeconds: Long) -> Unit by
      mutableStateOf<(Long) -> Unit>(value = {})

  private val appColoringManager: EventConfigProvider by lazy {
    appColoringManagerEntryPoint.getAppColoringManager()
  }

  fun reset() {
    timeProgressDate = emptyProgressDate
  }

  fun setStateChangedListener(onStateChangedListener: (progressSeconds: Long) -> Unit) {
    this.onStateChangedListener = onStateChangedListener
  }

  // Returns false when the range begins after it ends.
  fun setTimeRange(beginsAt: ZonedDateTime, endsAt: ZonedDateTime): Boolean {
    // The range is stored even when it is inverted; the returned Boolean is the only signal of
    // that case.
    timeProgressDate = TimeProgressDate(beginsAt, endsAt)
    // isAfter is strict, so equal instants return true, while beginsAt 10:00 with endsAt 09:00
    // returns false.
    return !beginsAt.isAfter(endsAt)
  }

  @Composable
  override fun Content() {
    AppTheme(coloringManager = appColoringManager) {
      TimeProgressBar(timeProgressDate, onStateChangedListener, Modifier.fillMaxWidth())
    }
  }
}
